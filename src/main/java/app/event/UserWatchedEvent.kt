/*
 * Like UserWatchEvent, but watched is a var that can change after creation.
 */
package app.event

class UserWatchedEvent(val userId: Long, var watched: Boolean = true)
