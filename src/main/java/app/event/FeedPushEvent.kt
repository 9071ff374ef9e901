/*
 * A data-less event class: receivers act on its type alone.
 */
package app.event

class FeedPushEvent
