/*
 * Serializable dice payload; num starts at 1 and first is unset.
 */
package im.custom

import java.io.Serializable

class DiceGame : Serializable {
    var num: Int? = 1

    var first: Boolean? = null

}
