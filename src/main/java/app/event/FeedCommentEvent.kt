/*
 * Event pairing a Long feed id with a Long comment id.
 */
package app.event

class FeedCommentEvent(val feedId: Long, val commentId: Long)
