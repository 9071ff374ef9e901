/*
 * Holds a nullable chat status code and a revokeMessage flag that defaults to false; both are
 * read-only outside the class.
 */
package app.model

class ChatState {
    var chatStatus: Int? = null
        private set
    var revokeMessage: Boolean = false
        private set
}
