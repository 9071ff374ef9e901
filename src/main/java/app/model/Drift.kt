/*
 * Holds one drift bottle post with its author, tags, body, counters and display fields, and
 * decides whether the current user posted it anonymously.
 */
package app.model

import app.prefs.UserCache

/**
 * 漂流瓶
 */
class Drift(
        var id : Long,  // id
        var userId : Long? = null, // 发布者
        var user : UserProfile2? = null, // 用户
        var sex : Int? = null, // 性别
        var tagList : MutableList<CoinItem>? = null, // 标签
        var info: String? = null,
        var content : String? = null, // 正文
        var status : Int? = null,
        var createTime : Long,
        var anonymous : Int? = null,
        var skin : String? = null,
        var from : String? = null,
        var thumbNum : Int? = null,  // 点赞数
        var replyNum : Int? = null  // 回复数
){

    /**
     * 是否为自己发布的匿名(anonymous为1)漂流瓶
     */
    fun selfAnonymous(): Boolean {

        // A null userId is checked as 0, and any author other than the cached user returns false
        // before anonymity is read.
        if (!UserCache.isSelf(userId ?: 0)) {
            return false
        }

        // A null anonymous counts as 0, so only an explicit 1 returns true.
        return this.anonymous ?: 0 == 1
    }

}
