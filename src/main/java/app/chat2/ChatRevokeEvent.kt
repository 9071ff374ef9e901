/*
 * Data event with one string user id; equality compares that id.
 */
package app.chat2

data class ChatRevokeEvent(val userId: String)
