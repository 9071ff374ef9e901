/*
 * Mutable title and content pair, both nullable and null at first.
 */
package app.model

class TextNotice {
    var content: String? = null
    var title: String? = null


}
