package server

import api.ApiClient
import api.ApiException
import api.ApiResponse
import api.ResponseTransformer
import app.model.AccountInfo
import app.prefs.AuthManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** Area E routes of the stand-in server (feeds, comments, likes, notices, topics, lawn, play, kites), through the app's client. */
class FeedRoutesTest {
    private val url = StandInServer.start()
    private val api get() = ApiClient.instance

    @Before
    fun setUp() = ApiClient.refreshBaseAPI(url)

    @After
    fun tearDown() = StandInServer.stop()

    private fun <T> call(request: bk.e_2<ApiResponse<T>>): Pair<T?, Throwable?> {
        var result: Pair<T?, Throwable?> = null to null
        request.map(ResponseTransformer<T>()).subscribe({ result = it to null }, { result = null to it })
        return result
    }

    private fun signIn(phone: String): AccountInfo {
        call(api.getPhoneSms(phone, "dev", "album", "android", "15", "fp", "", null))
        val account = call(api.checkPhoneSms(phone, StandInServer.smsCodeFor(phone)!!)).first!!.account
        AuthManager.update(account)
        return account
    }

    private fun post(content: String, media: String, topicId: Long?, visibility: Int = 0) =
        call(api.pushFeed(content, media, if (media.isEmpty()) 0 else 1, topicId, false, "", "", "", null, "", null, null, visibility, 0))

    @Test
    fun feedsCommentsLikesAndNotices() {
        val a = signIn("13800000011")
        assertTrue(post(" ", "", null).second is ApiException)
        val topic = call(api.createFeedTopic("春天")).first!!
        post("first", "", null)
        post("with topic", "http://img/1.jpg", topic.id)
        post("only me", "", null, visibility = 10)
        assertEquals(listOf("only me", "with topic", "first"), call(api.feedList(0)).first!!.map { it.content })

        signIn("13800000012")
        val feeds = call(api.feedList(0)).first!!
        assertEquals(listOf("with topic", "first"), feeds.map { it.content })
        val feed = feeds[0]
        call(api.thumbFeed(feed.id, feed.id))
        val comment = call(api.comment(feed.id, "好看", feed.id)).first!!
        assertEquals(true, call(api.feedDetail(feed.id)).first!!.thumbed)
        assertEquals(1, call(api.feedDetail(feed.id)).first!!.commentNum)
        assertEquals(listOf("with topic"), call(api.feedTopicNewList(0, topic.id)).first!!.map { it.content })
        assertEquals(listOf("春天"), call(api.searchFeedTopic("春")).first!!.map { it.name })

        AuthManager.update(a)
        assertEquals(listOf(feed.id), call(api.getThumbList(0)).first!!.map { it.feedId })
        assertEquals(listOf(comment.id), call(api.getCommentList(0)).first!!.map { it.id })
        call(api.replyComment(feed.id, "谢谢", feed.id, comment.id!!, comment.userId!!))
        assertEquals(listOf("谢谢", "好看"), call(api.commentList(feed.id, 0)).first!!.map { it.content })
        assertEquals(0, call(api.getCommentList(1)).first!!.size)
    }

    @Test
    fun lawnPlayAndKites() {
        val me = signIn("13800000021")
        StandInServer.state.feed.lawns[1] = LawnRec(1, "读书", "http://img/l.png", me.userId, 0)
        StandInServer.state.feed.playTypes[3] = "打游戏"
        assertEquals(listOf("读书"), call(api.getHotLawnList()).first!!.map { it.title })
        val topic = call(api.addTopicInLawn(1, "最近在读什么")).first!!
        call(api.commentLawnTopic(topic.id, me.userId, "三体"))
        assertEquals(listOf("三体"), call(api.getTopicCommentList(topic.id, 0)).first!!.map { it.content })
        assertEquals(1, call(api.getTopicInLawn(1, 0)).first!!.single().commentNum)

        call(api.addPlay(3, "一起开黑"))
        assertEquals(listOf("一起开黑"), call(api.getPlayByTypes(3, 0)).first!!.map { it.content })
        call(api.closePlay())
        assertEquals(0, call(api.getPlayByTypes(3, 0)).first!!.size)
        assertEquals(-1, call(api.getPlayBySelf()).first!!.single().status)

        call(api.pushKite("放飞", 30.0, 120.0, "浙江", "杭州", "西湖"))
        assertEquals(listOf("放飞"), call(api.getKitesByLocation(30.01, 120.0, 5)).first!!.map { it.describe })
        assertEquals(0, call(api.getKitesByLocation(40.0, 120.0, 5)).first!!.size)
    }
}
