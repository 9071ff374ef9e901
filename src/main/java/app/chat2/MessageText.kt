/*
 * Holder for nullable text; not a data class, so equality is by reference.
 */
package app.chat2

class MessageText(val text: String?)
