/*
 * Serializable level whose id and level start at zero and are read-only outside the class, with a
 * name fixed as a val.
 */
package app.model

import java.io.Serializable

class UserLevel : Serializable {
    var id: Int = 0
        private set
    var level: Int = 0
        private set
    val name: String = ""
}
