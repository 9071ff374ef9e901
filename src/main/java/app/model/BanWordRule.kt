/*
 * Holds one banned word and its integer type; neither can be set from outside the class.
 */
package app.model

class BanWordRule {
    var banWord: String? = null
        private set
    var type: Int = 0
        private set

}
