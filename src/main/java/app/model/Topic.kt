/*
 * Holds a serializable topic's id, image, name and heat value, and none of them has a public
 * setter.
 */
package app.model

import java.io.Serializable

/**
 * 话题
 */
class Topic : Serializable {
    var id : Long = 0
        private set
    var image : String? = null  //图片
        private set
    val name : String = ""  //话题名字
    var hotValue : Int? = null //热门值
        private set
}
