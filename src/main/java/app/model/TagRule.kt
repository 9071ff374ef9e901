/*
 * Describes the conditions a tag must meet before use and checks them against the cached current
 * user. canUse tests the VIP, coin, credit and album conditions in turn. getScreenType puts a
 * default rule in place when any of them fails.
 */
package app.model

import app.prefs.UserCache

class TagRule {
    var type: Int? = null
    var content: String? = null //规则内容
    var needVip: Int? = null //是否需要VIP 0：不需要 1：需要
    var minCoin: Int? = null // 最小青友币
    var minSun: Int? = null // 最小阳光值
    var tip: String? = null  //规则提示
    var needReal:Int? = null //需要真人 0:不需要 1:需要
 
    /**
     * 用户是否可以使用此规则
     */
    fun canUse(blockToast: ((String, Int) -> Unit)? = null): Boolean {
        if (needVip == 1 && !UserCache.isVip()) {
            blockToast?.invoke("该标签不可用，需要会员权益，查看会员>>", 1)
            return false
        }
        if (minCoin != null) {
            // With no cached user the coin balance counts as 0, so any positive minCoin blocks.
            if (UserCache.get()?.qCoin ?: 0 < minCoin ?: 0) {
                blockToast?.invoke("该标签不可用，青友币不足，查看青友币>>", 2)
                return false
            }
        }
        if (minSun != null) {
            // A missing user counts as credit 50: with minSun 60 this gives 50 < 60, so code 3 is
            // reported.
            if ((UserCache.get()?.creditValue ?: 50)< minSun ?: 0) {
                blockToast?.invoke("该标签不可用，阳光值不足，查看阳光值>>", 3)
                return false
            }
        }
        if (needReal == 1 && !UserCache.haveAlbum()) {
            blockToast?.invoke("该标签不可用，没有上传真人相册，前往认证>>", 4)
            return false
        }
        return true
    }
 
    /**
     * Calls canUse without a callback, so no message is shown; on failure it returns a new type 0
     * rule instead of this.
     */
    fun getScreenType(): TagRule {
        return if (canUse()) {
            this
        } else TagRule().apply {
            this.type = 0
            this.content = "系统推荐"
        }
    }
}
