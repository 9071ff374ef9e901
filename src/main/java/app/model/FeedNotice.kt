package app.model

/**
 * 碎片动态通知
 */
class FeedNotice {
    var id : Long? = null
    /**
     * The profile and its id are separate fields, and either may be null.
     */
    var user : UserProfile2? = null  //点赞人
    var userId : Long? = null //点赞人
    var feed : Feed? = null  //对应动态
    var feedId : Long? = null //对应动态
    var status : Int? = null
    var createTime : Long? = null //点赞时间
}
