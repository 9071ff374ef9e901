/*
 * Models a two-level comment thread: a top-level comment has parentId null or 0, and a reply
 * points to its top-level parent. Replies are gathered under a parent through addChildren. The
 * reply helpers pick which parent id and target user to send when answering a comment.
 */
package app.model

class Comment {

    /**
     * 发布时间
     */
    var createTime: Long = 0

    /**
     * 评论Id
     */
    var id: Long = 0

    /**
     * 评论回复数量
     */
    var replyNum: Int = 0

    /**
     * 评论发布用户
     */
    var user: UserProfile2 = UserProfile2()

    /**
     * 评论内容
     */
    var content: String? = null

    /**
     * 评论所属话题Id
     */
    var topicId: Int = 0

    /**
     * [parentId]:一级评论为0或空,二级评论为其父Id
     */
    var parentId: Long? = null

    /**
     * 回复评论的用户
     */
    var replyUser: UserProfile2? = null

    var childrenList: MutableList<Comment>? = null

    /**
     * 是否是第一级评论
     */
    fun isFirstLevel() = (parentId ?: 0) == 0L

    /**
     * 是否是二级评论
     */
    fun isSecondLevel() = (parentId ?: 0) > 0L

    /**
     * 添加子回复
     * @param comment 子回复
     */
    fun addChildren(comment: Comment) {
        // The list is created lazily, so childrenList stays null until the first child is added.
        if (childrenList == null) {
            childrenList = arrayListOf()
        }
        childrenList?.add(comment)
    }

    /**
     * 获取回复时使用的父评论Id
     * @return 二级评论返回[parentId]，否则返回[id]
     */
    fun getReplyParentId() = if (isSecondLevel()) parentId else {
        // Answering a reply reuses that reply's parentId: comment 7 with parentId 3 gives 3, so
        // the thread stays two levels deep.
        id
    }

    /**
     * 获取回复的评论的用户Id
     * @return 一级评论返回null，否则返回评论发布用户Id
     */
    fun getReplyUserId() = if (isFirstLevel()) null else user.id

}
