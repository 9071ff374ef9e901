/*
 * Serializable user profile that can compare itself against the cached current user.
 */
package app.model

import app.prefs.UserCache
import java.io.Serializable

open class UserProfile : Serializable {
    var avatar: String? = null//头像
    var nickRemark: String? = null//备注名
    var sex: String? = null//性别
    var vip: Int? = null//是否是vip
    var id: Long = 0//用户Id
    var nick: String = ""//昵称
    var age = 0//年龄

    var chatStatus: Int? = null

    /**
     * (私聊)此用户已屏蔽照片
     */
    fun noSendPhotoMessage(): Boolean = chatStatus != null && chatStatus == 98

    /**
     * noSendPhotoMessage is true only when the stored value is 98; null or any other value gives
     * false.
     */
    fun setNoSendPhotoMessage(chatStatus: Int?) {
        this.chatStatus = chatStatus
    }

    /**
     * Compares with the cached user's id; with no cached user the comparison is against null,
     * giving false.
     */
    val isSelf: Boolean get() {
        return id == UserCache.get()?.id
    }
}
