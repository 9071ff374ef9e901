/*
 * Plain mutable holder pairing a text with a Long timestamp that defaults to 0.
 */
package app.chat.action

class StampedText {
    var timestamp: Long = 0
    var text: String = ""
}
