/*
 * Serializable notice that other code can only read: content is a val, and every other field has a
 * private setter. Timestamps and ids default to zero, and the rest to null.
 */
package app.model

import java.io.Serializable

class Notice : Serializable {

    val content: String = ""


    var createTime: Long = 0L
        private set
    var id: Long = 0
        private set
    var status: Int? = null
        private set
    var type: UserLevel? = null
        private set
    var user: UserProfile2? = null
        private set

}
