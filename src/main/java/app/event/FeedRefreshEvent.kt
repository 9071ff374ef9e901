/*
 * A marker event with no fields or constructor arguments.
 */
package app.event

class FeedRefreshEvent
