package app.model

/**
 * 碎片评论通知
 */
class FeedComment {
    var id : Long? = null
    /**
     * The profile and its id are separate fields, and either may be null.
     */
    var user : UserProfile2? = null    //评论人，回复人
    var userId : Long? = null //评论人，回复人
    var replyUser : UserProfile2? = null  //被回复人
    var replyUserId : Long? = null  //被回复人
    var feed : Feed? = null  //对应动态
    var feedId : Long? = null //对应动态
    var status : Int? = null
    var content : String? = null  //评论内容
    var createTime : Long? = null //评论时间
}
