/*
 * Because thumbed defaults in the middle, omitting it requires naming belongId.
 */
package app.event

class FeedBelongEvent(val feedId: Long, val thumbed: Boolean = true, val belongId: Long)
