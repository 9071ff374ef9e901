/*
 * Event for a user id, with a read-only watched flag defaulting to true.
 */
package app.event

class UserWatchEvent(val userId: Long, val watched: Boolean = true)
