package app.model

/**
 * 漂流瓶评论
 */
class DriftComment(
        var id : Long,
        var userId : Long? = null,   //发布人
        var user : UserProfile2? = null, //发布人
        var drift : Drift? = null, //漂流瓶
        var driftBelongUserId : Long? = null, //漂流瓶发布人
        var linkComment : DriftComment? = null, // 关联的评论
        var content : String? = null,  //内容
        var replyIdUserId : Long? = null, // 回复
        var status : Int? = null,
        var createTime : Long
)
