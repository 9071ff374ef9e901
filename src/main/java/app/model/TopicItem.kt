/*
 * Serializable topic record with a title, icon, hot count, status, type and author profile.
 */
package app.model

import java.io.Serializable

class TopicItem : Serializable {
    var createTime: Long = 0//创建时间
    var hot: Int = 0//热度
    var id: Int = 0
    var status: Int = 0//状态
    var type: Int = 0//类型
    var user: UserProfile2 = UserProfile2()
    var title: String = ""
    var icon: String = ""
}
