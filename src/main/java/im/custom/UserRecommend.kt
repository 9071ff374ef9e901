package im.custom

import java.io.Serializable

/**
 * Every field may be null when the payload omits it, so readers must handle absent values.
 */
class UserRecommend : Serializable {

    var recommend: String? = null

    var info: String? = null

    var nick: String? = null

    var tag: String? = null

}
