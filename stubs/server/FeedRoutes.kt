// plain stand-in for the app's backend server
package server

/** Feed state: feeds, comments, likes, topics, kites, lawns and plays, in memory. */
class FeedState {
    var nextId = 1L
    val feeds = LinkedHashMap<Long, FeedRec>()
    val comments = LinkedHashMap<Long, CommentRec>()
    val thumbs = LinkedHashMap<Pair<Long, Long>, Long>()
    val topics = LinkedHashMap<Long, TopicRec>()
    val kites = LinkedHashMap<Long, KiteRec>()
    val lawns = LinkedHashMap<Int, LawnRec>()
    val lawnTopics = LinkedHashMap<Long, LawnTopicRec>()
    val lawnComments = LinkedHashMap<Long, LawnCommentRec>()
    val playTypes = LinkedHashMap<Int, String>()
    val playExamples = ArrayList<Triple<Int, Int, String>>()
    val plays = LinkedHashMap<Long, PlayRec>()
    val watches = HashSet<Pair<Long, Long>>()
    val reports = ArrayList<Map<String, Any?>>()
    val hellos = ArrayList<Map<String, Any?>>()
    val pageSize = 10

    fun id() = nextId++
}

class FeedRec(val id: Long, val userId: Long, val createTime: Long, val params: Map<String, String>) {
    var visibility = params["visibility"]?.toIntOrNull() ?: 0
    val commentVisibility = params["commentVisibility"]?.toIntOrNull() ?: 0
    val topicId = params["topicId"]?.toLongOrNull()
}

class CommentRec(val id: Long, val feedId: Long, val userId: Long, val content: String, val createTime: Long,
                 val parentId: Long?, val replyUserId: Long?)

class TopicRec(val id: Long, val name: String, val creator: Long)

class KiteRec(val id: Long, val userId: Long, val describe: String, val lat: Double?, val lng: Double?,
              val province: String, val city: String, val title: String, val createTime: Long)

class LawnRec(val id: Int, val title: String, val icon: String, val userId: Long, val createTime: Long)

class LawnTopicRec(val id: Long, val lawnId: Int, val userId: Long, val content: String, val createTime: Long)

class LawnCommentRec(val id: Long, val topicId: Long, val userId: Long, val content: String, val createTime: Long,
                     val parentId: Long?, val replyUserId: Long?)

class PlayRec(val id: Long, val userId: Long, val type: Int, val content: String, val createTime: Long) {
    var status = 1
}

private fun <T> List<T>.page(req: Request): List<T> {
    val size = req.state.feed.pageSize
    val page = req.int("page") ?: 0
    return drop(page * size).take(size)
}

private fun Request.profile(id: Long): Profile = state.users[id] ?: throw ApiError(500, "用户不存在")

private fun Request.feedJson(f: FeedRec): Map<String, Any?> {
    val s = state.feed
    val me = session?.userId
    val p = f.params
    return mapOf(
        "id" to f.id, "userId" to f.userId, "user" to profile(f.userId), "content" to p["content"],
        "mediaType" to (p["mediaType"]?.toIntOrNull() ?: 0), "media" to p["media"],
        "thumbNum" to s.thumbs.keys.count { it.first == f.id },
        "thumbed" to (me != null && s.thumbs.containsKey(f.id to me)),
        "createTime" to f.createTime,
        "commentNum" to s.comments.values.count { it.feedId == f.id },
        "commentVisibility" to f.commentVisibility, "visibility" to f.visibility,
        "topic" to f.topicId?.let { s.topics[it] }?.let { topicJson(it) },
        "addressTitle" to p["addressTitle"], "province" to p["province"], "city" to p["city"],
        "district" to p["district"], "lat" to p["lat"]?.toDoubleOrNull(), "lng" to p["lng"]?.toDoubleOrNull()
    )
}

private fun Request.topicJson(t: TopicRec): Map<String, Any?> {
    val feeds = state.feed.feeds.values.filter { it.topicId == t.id }
    return mapOf("id" to t.id, "name" to t.name, "image" to null,
        "hotValue" to feeds.sumOf { f -> 1 + state.feed.thumbs.keys.count { it.first == f.id } })
}

private fun Request.visibleFeeds(): List<FeedRec> {
    val me = session?.userId
    return state.feed.feeds.values.filter { it.visibility == 0 || it.userId == me }.sortedByDescending { it.id }
}

private fun Request.feed(id: Long?): FeedRec = state.feed.feeds[id ?: throw ApiError(500, "缺少参数 feedId")]
    ?: throw ApiError(500, "动态不存在")

private fun Request.commentJson(c: CommentRec): Map<String, Any?> = mapOf(
    "id" to c.id, "user" to profile(c.userId), "userId" to c.userId, "content" to c.content,
    "createTime" to c.createTime, "feedId" to c.feedId, "feed" to state.feed.feeds[c.feedId]?.let { feedJson(it) },
    "replyUserId" to c.replyUserId, "replyUser" to c.replyUserId?.let { state.users[it] }, "status" to 0
)

private fun Request.lawnCommentJson(c: LawnCommentRec): Map<String, Any?> {
    val children = state.feed.lawnComments.values.filter { it.parentId == c.id }
    return mapOf(
        "id" to c.id, "createTime" to c.createTime, "user" to profile(c.userId), "content" to c.content,
        "topicId" to c.topicId, "parentId" to c.parentId, "replyUser" to c.replyUserId?.let { state.users[it] },
        "replyNum" to children.size, "childrenList" to children.map { lawnCommentJson(it) }
    )
}

private fun Request.lawnTopicJson(t: LawnTopicRec) = mapOf(
    "id" to t.id, "lawnId" to t.lawnId, "user" to profile(t.userId), "content" to t.content,
    "createTime" to t.createTime, "status" to 0,
    "commentNum" to state.feed.lawnComments.values.count { it.topicId == t.id }
)

fun Request.playJson(p: PlayRec) = mapOf(
    "id" to p.id, "content" to p.content, "createTime" to p.createTime,
    "status" to (if (p.status == 1 && state.now() - p.createTime < 86400) 1 else -1),
    "type" to mapOf("id" to p.type, "level" to 0, "name" to state.feed.playTypes[p.type]),
    "user" to profile(p.userId)
)

private fun Request.report(kind: String, key: String) {
    state.feed.reports += mapOf("kind" to kind, "by" to account.userId, "reportId" to long("reportId"),
        "item" to long(key), "describe" to require("describe"))
}

fun Routes.feedRoutes() {
    post("feed/add") { req ->
        val content = req.string("content").orEmpty().trim()
        val media = req.string("media").orEmpty()
        if (content.isEmpty() && media.isEmpty()) throw ApiError(500, "内容不能为空")
        val s = req.state.feed
        val f = FeedRec(s.id(), req.account.userId, req.state.now(), HashMap(req.params))
        if (f.topicId != null && !s.topics.containsKey(f.topicId)) throw ApiError(500, "话题不存在")
        s.feeds[f.id] = f
        req.feedJson(f)
    }
    get("feed/list") { req -> req.visibleFeeds().page(req).map { req.feedJson(it) } }
    post("young/feed") { req -> req.visibleFeeds().page(req).map { req.feedJson(it) } }
    get("feed/watched/list") { req ->
        val me = req.account.userId
        req.visibleFeeds().filter { (me to it.userId) in req.state.feed.watches }.page(req).map { req.feedJson(it) }
    }
    get("feed/nearby") { req ->
        val me = req.user
        req.visibleFeeds().filter { it.params["city"] != null && it.params["city"] == me.city }
            .page(req).map { req.feedJson(it) }
    }
    get("feed/user/list") { req ->
        val look = req.long("lookId") ?: req.account.userId
        req.visibleFeeds().filter { it.userId == look }.page(req).map { req.feedJson(it) }
    }
    get("feed/detail") { req -> req.feedJson(req.feed(req.long("feedId"))) }
    get("feed/topic/hot") { req ->
        val t = req.long("topicId")
        req.visibleFeeds().filter { it.topicId == t }
            .sortedByDescending { f -> req.state.feed.thumbs.keys.count { it.first == f.id } }
            .page(req).map { req.feedJson(it) }
    }
    get("feed/topic/new") { req ->
        val t = req.long("topicId")
        req.visibleFeeds().filter { it.topicId == t }.page(req).map { req.feedJson(it) }
    }
    post("feed/thumb") { req ->
        val f = req.feed(req.long("feedId"))
        req.state.feed.thumbs[f.id to req.account.userId] = req.state.now()
        req.feedJson(f)
    }
    post("feed/thumbCancel") { req ->
        val f = req.feed(req.long("feedId"))
        req.state.feed.thumbs.remove(f.id to req.account.userId)
        req.feedJson(f)
    }
    post("feed/delete") { req ->
        val f = req.feed(req.long("feedId"))
        if (f.userId != req.account.userId) throw ApiError(500, "只能删除自己的动态")
        req.state.feed.feeds.remove(f.id)
        req.state.feed.comments.values.removeIf { it.feedId == f.id }
        null
    }
    post("feed/visibility") { req ->
        val f = req.feed(req.long("feedId"))
        if (f.userId != req.account.userId) throw ApiError(500, "只能修改自己的动态")
        f.visibility = req.int("visibility") ?: 0
        req.feedJson(f)
    }
    fun addComment(req: Request, parentId: Long?, replyUserId: Long?): Any {
        val f = req.feed(req.long("feedId"))
        if (f.commentVisibility == -1 && f.userId != req.account.userId) throw ApiError(500, "Ta设置了禁止评论")
        val text = req.require("content").trim().ifEmpty { throw ApiError(500, "评论不能为空") }
        val c = CommentRec(req.state.feed.id(), f.id, req.account.userId, text, req.state.now(), parentId, replyUserId)
        req.state.feed.comments[c.id] = c
        return req.commentJson(c)
    }
    post("feed/comment") { req -> addComment(req, null, null) }
    post("feed/replyComment") { req -> addComment(req, req.long("parentId"), req.long("replyUserId")) }
    post("feed/comment/list") { req ->
        val f = req.feed(req.long("feedId"))
        val me = req.session?.userId
        req.state.feed.comments.values.filter { it.feedId == f.id }
            .filter { f.commentVisibility != 10 || me == f.userId || me == it.userId }
            .sortedByDescending { it.id }.page(req).map { req.commentJson(it) }
    }
    post("feed/deleteComment") { req ->
        val c = req.state.feed.comments[req.long("commentId")] ?: throw ApiError(500, "评论不存在")
        val owner = req.state.feed.feeds[c.feedId]?.userId
        if (c.userId != req.account.userId && owner != req.account.userId) throw ApiError(500, "无权删除")
        req.state.feed.comments.remove(c.id)
        null
    }
    post("remind/thumbList") { req ->
        val me = req.account.userId
        val s = req.state.feed
        if ((req.int("page") ?: 0) == 0) req.state.markSeen(me, "thumbs")
        s.thumbs.entries.filter { s.feeds[it.key.first]?.userId == me && it.key.second != me }
            .sortedByDescending { it.value }.page(req).map {
                mapOf("id" to it.key.first * 1_000_000 + it.key.second, "user" to req.profile(it.key.second),
                    "userId" to it.key.second, "feed" to req.feedJson(s.feeds.getValue(it.key.first)),
                    "feedId" to it.key.first, "status" to 0, "createTime" to it.value)
            }
    }
    post("remind/commentList") { req ->
        val me = req.account.userId
        val s = req.state.feed
        if ((req.int("page") ?: 0) == 0) req.state.markSeen(me, "comments")
        s.comments.values.filter { it.userId != me && (s.feeds[it.feedId]?.userId == me || it.replyUserId == me) }
            .sortedByDescending { it.id }.page(req).map { req.commentJson(it) }
    }
    post("report/feedComment") { req -> req.report("feedComment", "commentId"); null }

    get("feedTopic/hot") { req ->
        req.state.feed.topics.values.map { req.topicJson(it) }.sortedByDescending { it["hotValue"] as Int }.take(10)
    }
    get("feedTopic/recommend") { req -> req.state.feed.topics.values.reversed().take(10).map { req.topicJson(it) } }
    get("feedTopic/search") { req ->
        val q = req.require("topic").trim()
        req.state.feed.topics.values.filter { q.isNotEmpty() && it.name.contains(q) }.map { req.topicJson(it) }
    }
    get("feedTopic/create") { req ->
        val name = req.require("topic").trim().ifEmpty { throw ApiError(500, "话题不能为空") }
        val s = req.state.feed
        val t = s.topics.values.firstOrNull { it.name == name }
            ?: TopicRec(s.id(), name, req.account.userId).also { s.topics[it.id] = it }
        req.topicJson(t)
    }

    post("kite/add") { req ->
        val describe = req.require("describe").trim().ifEmpty { throw ApiError(500, "内容不能为空") }
        val s = req.state.feed
        val k = KiteRec(s.id(), req.account.userId, describe, req.double("lat"), req.double("lng"),
            req.string("province").orEmpty(), req.string("city").orEmpty(), req.string("title").orEmpty(), req.state.now())
        s.kites[k.id] = k
        k.id
    }
    get("kite/list") { req ->
        val lat = req.double("lat")
        val lng = req.double("lng")
        val range = req.int("height")?.takeIf { it > 0 }
        req.state.feed.kites.values.filter { k ->
            range == null || lat == null || lng == null || k.lat == null || k.lng == null ||
                Math.hypot(k.lat - lat, k.lng - lng) * 111 <= range
        }.sortedByDescending { it.id }.map {
            mapOf("id" to it.id, "city" to it.city, "province" to it.province, "describe" to it.describe,
                "createTime" to it.createTime, "lat" to (it.lat ?: 0.0), "lng" to (it.lng ?: 0.0),
                "hot" to 0, "user" to req.profile(it.userId))
        }
    }
    get("lawn/hot") { req ->
        req.state.feed.lawns.values.sortedByDescending { l -> req.state.feed.lawnTopics.values.count { it.lawnId == l.id } }
            .map { l ->
                mapOf("id" to l.id, "title" to l.title, "icon" to l.icon, "createTime" to l.createTime,
                    "hot" to req.state.feed.lawnTopics.values.count { it.lawnId == l.id }, "status" to 0, "type" to 0,
                    "user" to req.profile(l.userId))
            }
    }
    post("lawn/topic/add") { req ->
        val lawnId = req.int("lawnId") ?: throw ApiError(500, "缺少参数 lawnId")
        if (!req.state.feed.lawns.containsKey(lawnId)) throw ApiError(500, "草坪不存在")
        val text = req.require("content").trim().ifEmpty { throw ApiError(500, "内容不能为空") }
        val t = LawnTopicRec(req.state.feed.id(), lawnId, req.account.userId, text, req.state.now())
        req.state.feed.lawnTopics[t.id] = t
        req.lawnTopicJson(t)
    }
    get("lawn/topic/list") { req ->
        val lawnId = req.int("lawnId")
        req.state.feed.lawnTopics.values.filter { it.lawnId == lawnId }.sortedByDescending { it.id }
            .page(req).map { req.lawnTopicJson(it) }
    }
    post("lawn/topic/comment/add") { req ->
        val topicId = req.long("topicId") ?: throw ApiError(500, "缺少参数 topicId")
        if (!req.state.feed.lawnTopics.containsKey(topicId)) throw ApiError(500, "话茬不存在")
        val text = req.require("content").trim().ifEmpty { throw ApiError(500, "内容不能为空") }
        val c = LawnCommentRec(req.state.feed.id(), topicId, req.account.userId, text, req.state.now(),
            req.long("parentId"), req.long("replyUserId"))
        req.state.feed.lawnComments[c.id] = c
        req.lawnCommentJson(c)
    }
    get("lawn/topic/comment/list") { req ->
        val topicId = req.long("topicId")
        req.state.feed.lawnComments.values.filter { it.topicId == topicId && it.parentId == null }
            .page(req).map { req.lawnCommentJson(it) }
    }

    post("play/types") { req -> req.state.feed.playTypes.map { mapOf("id" to it.key, "level" to 0, "name" to it.value) } }
    post("play/examples") { req ->
        req.state.feed.playExamples.map { mapOf("id" to it.first, "type" to it.second, "example" to it.third) }
    }
    post("play/add") { req ->
        val type = req.int("type") ?: throw ApiError(500, "缺少参数 type")
        if (!req.state.feed.playTypes.containsKey(type)) throw ApiError(500, "类型不存在")
        val text = req.require("content").trim().ifEmpty { throw ApiError(500, "内容不能为空") }
        val s = req.state.feed
        s.plays.values.filter { it.userId == req.account.userId }.forEach { it.status = -1 }
        val p = PlayRec(s.id(), req.account.userId, type, text, req.state.now())
        s.plays[p.id] = p
        req.playJson(p)
    }
    post("play/plays") { req ->
        val type = req.int("type")
        req.state.feed.plays.values.filter { (type == null || type == 0 || it.type == type) && req.playJson(it)["status"] == 1 }
            .sortedByDescending { it.id }.page(req).map { req.playJson(it) }
    }
    post("play/self") { req ->
        req.state.feed.plays.values.filter { it.userId == req.account.userId }.sortedByDescending { it.id }.map { req.playJson(it) }
    }
    post("play/close") { req ->
        val mine = req.state.feed.plays.values.filter { it.userId == req.account.userId && it.status == 1 }
        mine.forEach { it.status = -1 }
        mine.size
    }
    post("report/play") { req -> req.report("play", "playId"); null }

    post("coin/coinHello") { req ->
        val me = req.user
        val target = req.long("helloId")?.let { req.state.users[it] } ?: throw ApiError(500, "没有获取到打招呼对象信息")
        val cost = req.state.settings.coin2Hello
        if (me.qCoin < cost) throw ApiError(500, "金币不足")
        me.qCoin -= cost
        req.state.feed.hellos += mapOf("from" to me.id, "to" to target.id, "content" to req.require("content"),
            "gift" to req.string("from"), "cost" to cost)
        req.state.selfJson(me)
    }
}
