/*
 * Holds a serializable feed post and derives display strings from it. The comment getters classify
 * commentVisibility for commentStr, the counter methods change commentNum in place, and
 * locationStr compares the post's city and province with the cached current user.
 */
package app.model

import app.prefs.UserCache
import java.io.Serializable

/**
 * 碎片动态
 */
class Feed : Serializable {
    var id : Long = 0
    var user = UserProfile2()
    var userId : Long? = null
        private set
    var content : String? = null
    var mediaType : Int = 0
    var media : String? = null
    var thumbNum : Int? = null
    var thumbed : Boolean? = null
    var createTime : Long? = null
    var commentNum : Int? = null
    var commentVisibility : Int? = null  // -1谁都不能评 0公开评论 10私密评论
    var commentTip : String? = null
    var recommendReason : String? = null
    //定位
    var addressTitle: String? = null
    var province : String? = null
    var city : String? = null
    var district: String? = null
    var lat: Double? = null
    var lng: Double? = null
    var visibility: Int? = null

    var topic: Topic? = null

    /**
     * 如果评论允许，则显示评论数目
     */
    val commentStr: String
        get() {
            // The ban is checked first, and any other visibility, including null, yields an empty
            // string.
            return if (isCommentBan) {
                "禁止"
            } else if (isCommentSecret) {
                "私密"
            } else if (isCommentOpen) {
                // For example, a commentNum of 3 shows "3", while null or 0 shows the
                // first-comment label.
                if ((commentNum ?: 0) > 0) commentNum.toString() else "首评"
            } else {
                ""
            }
        }

    val thumbStr: String
        get() = if ((thumbNum ?: 0) > 0) "$thumbNum" else "赞"


    val isCommentBan: Boolean
        get() = commentVisibility == -1

    val isCommentOpen: Boolean
        get() = commentVisibility == 0

    val isCommentSecret: Boolean
        get() = commentVisibility == 10

    fun commentNumPlus() {
        // A null count counts as 0 and becomes 1, while a negative count is left unchanged.
        if ((commentNum ?: 0) >= 0) {
            commentNum = (commentNum ?: 0) + 1
        }
    }

    fun commentNumSub() {
        // The count never goes below zero: null or 0 stays as it is, and 2 becomes 1.
        if ((commentNum ?: 0) > 0) {
            commentNum = (commentNum ?: 1) - 1
        }
    }

    fun thumbed(): Boolean {
        return thumbed == true
    }

    /**
     * The constellation is used only when recommendReason is null.
     */
    val info: String
        get() = recommendReason ?: user.constellation.toString()

    /**
     * 与当前用户同城时显示地址标题，同省时显示城市，否则显示省份
     */
    val locationStr: String
        get() {
            
            if (!city.isNullOrEmpty() && UserCache.get()?.city == city) {
                return addressTitle ?: city ?: ""
            }

            if (!province.isNullOrEmpty() && UserCache.get()?.province == province) {
                return city ?: province ?: ""
            }
            
            // When neither field matches the cached user, or there is no cached user, this falls
            // back to the province, then the city.
            return province ?: city ?: ""
        }
}
