/*
 * Mutable state: both fields are var, and recommend also allows null.
 */
package app.event

class FeedLoadState(var isFeedLoadMore: Boolean, var recommend: Boolean?)
