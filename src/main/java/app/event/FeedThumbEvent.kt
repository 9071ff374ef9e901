/*
 * Event for a feed id, with a thumbed flag that defaults to true.
 */
package app.event

class FeedThumbEvent(val feedId: Long, val thumbed: Boolean = true)
