/*
 * Mutable chat tip where every field is nullable except canChat, which defaults to true.
 */
package app.model

class ChatTip {
    var canClick: Boolean? = null
    var content: String? = null
    var tipType: String? = null
    var canChat: Boolean = true
}
