/*
 * A mutable gift type record holding an integer id, 0 by default, and a name.
 */
package app.model

class GiftType {
    var id: Int = 0
    var name: String = ""
}
