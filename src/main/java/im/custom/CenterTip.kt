/*
 * Serializable holder for one nullable info string.
 */
package im.custom

import java.io.Serializable

class CenterTip : Serializable {

    var info: String? = null

}
