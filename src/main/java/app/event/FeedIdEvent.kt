/*
 * Event carrying one Long feed id, without value equality.
 */
package app.event

class FeedIdEvent(val feedId: Long)
