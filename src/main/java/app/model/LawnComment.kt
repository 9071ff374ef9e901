/*
 * Serializable comment tied to a lawnId, carrying its author, comment count and status.
 */
package app.model

import java.io.Serializable

class LawnComment : Serializable {
    var commentNum: Int = 0
    var content: String? = null
    var createTime: Long = 0
    var id: Long = 0
    var lawnId: Int = 0
    var status: Int = 0
    var user: UserProfile2 = UserProfile2()
}
