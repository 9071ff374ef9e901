/*
 * Event carrying a single Long user id.
 */
package app.event

class UserIdEvent(val userId: Long)
