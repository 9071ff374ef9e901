/*
 * Mutable tip entry with an integer type that defaults to zero and text that is never null.
 */
package app.model

class UpTip {
    var type: Int = 0
    var tip: String = ""
}
