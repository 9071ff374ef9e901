package app.model

/**
 * 死亡笔记
 */
class BlackRecord {
    //记录id
    var id : Long = 0
    /**
     * May be null, so callers must check before reading the profile.
     */
    var blackUser : UserProfile2? = null  //拉黑的用户信息
    var createTime : Long? = null
    var anonymous : Int? = null  //1-匿名
}
