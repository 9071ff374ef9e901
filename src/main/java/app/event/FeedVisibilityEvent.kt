/*
 * Event pairing a Long feed id with an int visibility value.
 */
package app.event

class FeedVisibilityEvent(val feedId: Long, val visibility: Int)
