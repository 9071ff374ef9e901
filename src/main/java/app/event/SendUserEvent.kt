/*
 * Event carrying one Long sendUserId value.
 */
package app.event

class SendUserEvent(val sendUserId: Long)
