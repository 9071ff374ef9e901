/*
 * Event carrying one message id as a string.
 */
package app.event

class MsgIdEvent(val msgId: String)
