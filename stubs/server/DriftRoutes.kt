// plain stand-in for the app's backend server
package server

/**
 * Serves drift-bottle routes from req.state; DriftState holds replies, tags, skins and prizes.
 * Throws and opens are counted per user and hour, now() / 3600; an open past the hourly limit
 * spends one extraDrifts credit. Bottle status 0 is live, -1 deleted, -2 deleted for good:
 * drift/list shows only 0, selfActiveList hides only -2. commentRemind and selfActiveList reverse
 * stored order, ten per page. The lucky draw rolls below the summed percents and picks the first
 * prize that drives the roll negative: with eight weights of 1, roll 5 picks prize 6, adding 6
 * bombs.
 */
private fun ServerState.hour(): Long = now() / 3600

private fun userWithCounts(req: Request): Map<String, Any?> {
    val json = req.state.selfJson(req.user)
    val map = StandInServer.gson.fromJson<MutableMap<String, Any?>>(json, MutableMap::class.java)
    map["extraDriftNum"] = req.state.extraDrifts[req.user.id] ?: 0
    map["banWordCount"] = req.state.bombs[req.user.id] ?: 0
    return map
}

private fun bottleJson(state: ServerState, b: ServerState.Bottle): Map<String, Any?> = mapOf(
    "id" to b.id,
    "userId" to b.userId,
    "user" to authorJson(state, b.userId, b.anonymous),
    "content" to b.content,
    "anonymous" to if (b.anonymous) 1 else 0,
    "status" to b.status,
    "thumbNum" to b.thumbs.size,
    "replyNum" to state.drift.comments.values.count { it.driftId == b.id && it.status == 0 },
    "tagList" to b.tagIds.orEmpty().split(",").mapNotNull { id -> state.drift.tags.firstOrNull { it["id"] == id.toIntOrNull() } },
    "skin" to state.drift.skins.firstOrNull { it["id"] == b.skinId }?.get("url"),
    "createTime" to b.createTime,
    "from" to "sea"
)

/** An author as the app sees it: anonymous authors keep their id, but not their name or face. */
private fun authorJson(state: ServerState, id: Long, anonymous: Boolean): Map<String, Any?>? {
    val p = state.users[id] ?: return null
    return if (anonymous) mapOf("id" to id, "nick" to "匿名用户", "sex" to p.sex, "anonymous" to 1)
    else mapOf("id" to id, "nick" to p.nick, "avatar" to p.avatar, "sex" to p.sex, "vip" to p.vip, "anonymous" to 0)
}

private fun commentJson(state: ServerState, c: DriftState.Comment, me: Long): Map<String, Any?> = mapOf(
    "id" to c.id,
    "userId" to c.userId,
    "user" to authorJson(state, c.userId, c.anonymous),
    "drift" to state.bottles[c.driftId]?.let { bottleJson(state, it) },
    "driftBelongUserId" to state.bottles[c.driftId]?.userId,
    "linkComment" to state.drift.comments.values.firstOrNull { it.replyId == c.id && it.userId == me && it.status == 0 }
        ?.let { mapOf("id" to it.id, "content" to it.content, "createTime" to it.createTime) },
    "content" to c.content,
    "replyIdUserId" to c.replyUserId,
    "status" to c.status,
    "createTime" to c.createTime
)

/** The drift server data beyond the bottles: replies, tags, filters, skins and the texts the sea shows. */
class DriftState {
    class Comment(val id: Long, val driftId: Long, val userId: Long, val content: String, val replyId: Long?, val replyUserId: Long?, val anonymous: Boolean, val createTime: Long) {
        var status = 0
    }

    val comments = LinkedHashMap<Long, Comment>()
    var nextCommentId = 1L
    val tags = listOf(
        mapOf("id" to 1, "name" to "交友", "needCoin" to 0, "info" to "想认识新朋友"),
        mapOf("id" to 2, "name" to "树洞", "needCoin" to 0, "info" to "说说心里话"),
        mapOf("id" to 3, "name" to "置顶", "needCoin" to 5, "info" to "让更多人先捞到")
    )
    /** Filters: type 1 keeps girls' bottles, 2 boys', anything else all. */
    val screens = listOf(
        mapOf("type" to 0, "content" to "系统推荐"),
        mapOf("type" to 1, "content" to "只看女生", "needVip" to 1, "tip" to "会员"),
        mapOf("type" to 2, "content" to "只看男生", "minCoin" to 10)
    )
    val skins = listOf(
        mapOf("id" to 1, "name" to "默认", "url" to "skin/1.png", "info" to "人人都有"),
        mapOf("id" to 2, "name" to "星空", "url" to "skin/2.png", "info" to "会员专享", "howGet" to "vip"),
        mapOf("id" to 3, "name" to "海浪", "url" to "skin/3.png", "info" to "青友币兑换", "howGet" to "coin")
    )
    val ownedSkins = HashMap<Long, MutableSet<Int>>()
    val tips = arrayListOf("捞到的瓶子可以回信哦", "每小时都有新的捞瓶次数")
    val examples = arrayListOf("今天的晚霞很好看，你那里呢？", "有人和我一样睡不着吗")
    var form = mapOf("title" to "漂流瓶规则", "content" to "文明交流，违规内容会被举报处理")

    val matchScreens = listOf(
        mapOf("type" to 0, "content" to "系统推荐"),
        mapOf("type" to 2, "content" to "同城"),
        mapOf("type" to 3, "content" to "只看女生", "needVip" to 1)
    )
    /** The lucky panel's eight prizes; percent weighs the draw. */
    val prizes = (1..8).map { mapOf("id" to it, "image" to "prize/$it.png", "name" to "${it}个炸弹", "percent" to 1, "canDialog" to 1) }
    /** Lucky panel wins as (user, prize id, time). */
    val wins = ArrayList<Triple<Long, Int, Long>>()

    fun owns(user: Long, skin: Int?) = skin == null || skin == 1 || ownedSkins[user]?.contains(skin) == true
}

fun Routes.driftRoutes() {
    driftMoreRoutes()
    post("drift/add") { req ->
        val content = req.require("content").trim()
        if (content.isBlank()) throw ApiError(500, "内容不能为空")
        if (content.length > 200) throw ApiError(500, "内容不能超过200字")
        val state = req.state
        val key = req.user.id to state.hour()
        val thrown = state.driftThrows[key] ?: 0
        if (thrown >= state.driftThrowPerHour) throw ApiError(500, "本小时扔瓶次数已用完")
        val anonymous = req.string("anonymous") == "true"
        if (anonymous && req.user.vip != 1) throw ApiError(500, "匿名功能需要会员")
        if (!state.drift.owns(req.user.id, req.int("skinId"))) throw ApiError(500, "漂流瓶皮肤不可用")
        val cost = req.string("tagIds").orEmpty().split(",").sumOf { id -> state.drift.tags.firstOrNull { it["id"] == id.toIntOrNull() }?.get("needCoin") as Int? ?: 0 }
        if (req.user.qCoin < cost) throw ApiError(500, "青友币不足")
        req.user.qCoin -= cost
        val bottle = ServerState.Bottle(state.nextBottleId++, req.user.id, content, anonymous, req.string("tagIds"),
            req.int("skinId"), req.string("province"), req.string("city"), state.now())
        state.bottles[bottle.id] = bottle
        state.driftThrows[key] = thrown + 1
        bottle.id
    }

    post("drift/list") { req ->
        val me = req.user.id
        val sex = when (req.int("type")) { 1 -> "女"; 2 -> "男"; else -> null }
        req.state.bottles.values.filter { it.userId != me && it.status == 0 && me !in it.openedBy }
            .filter { sex == null || req.state.users[it.userId]?.sex == sex }
            .take(5).map { bottleJson(req.state, it) }
    }

    post("drift/open") { req ->
        val state = req.state
        val bottle = state.bottles[req.long("driftId") ?: 0L] ?: throw ApiError(500, "漂流瓶不存在")
        val me = req.user.id
        val key = me to state.hour()
        val opened = state.driftOpens[key] ?: 0
        if (opened >= state.driftOpenPerHour) {
            val extra = state.extraDrifts[me] ?: 0
            if (extra <= 0) throw ApiError(500, "本小时捞瓶次数已用完")
            state.extraDrifts[me] = extra - 1
        } else state.driftOpens[key] = opened + 1
        bottle.openedBy += me
        userWithCounts(req)
    }

    post("drift/thumb") { req ->
        val bottle = req.state.bottles[req.long("driftId") ?: 0L] ?: throw ApiError(500, "漂流瓶不存在")
        bottle.thumbs += req.user.id
        bottle.thumbs.size
    }

    post("drift/hourNum") { req ->
        val state = req.state
        val h = state.hour()
        val me = req.user.id
        val fmt = { hour: Long -> String.format("%02d:00", (hour % 24)) }
        mapOf(
            "nowTimeDot" to fmt(h),
            "nextTimeDot" to fmt(h + 1),
            "openTotalNum" to state.driftOpenPerHour,
            "openRemainNum" to state.driftOpenPerHour - (state.driftOpens[me to h] ?: 0),
            "throwRemainNum" to state.driftThrowPerHour - (state.driftThrows[me to h] ?: 0),
            "openTip" to "每小时可捞${state.driftOpenPerHour}次",
            "throwTip" to "每小时可扔${state.driftThrowPerHour}次",
            "upTips" to listOf(mapOf("type" to 1, "tip" to "额外捞瓶: ${state.extraDrifts[me] ?: 0}次")),
            "tip" to if ((state.extraDrifts[me] ?: 0) > 0) "本小时次数用完后使用额外捞瓶次数" else null
        )
    }

    post("coin/coinBuyDrift") { req -> exchange(req, req.int("num") ?: 0, coinRate = req.state.settings.coin2DriftRate) { state, me, n -> state.extraDrifts[me] = (state.extraDrifts[me] ?: 0) + n } }

    post("coin/coinBuyBoom") { req -> exchange(req, req.int("num") ?: 0, coinRate = req.state.settings.coin2BoomRate) { state, me, n -> state.bombs[me] = (state.bombs[me] ?: 0) + n } }

    post("coin/boomChangeQCoin") { req ->
        val n = req.int("num") ?: 0
        val me = req.user.id
        val have = req.state.bombs[me] ?: 0
        if (n <= 0) throw ApiError(500, "数量不正确")
        if (have < n) throw ApiError(500, "炸弹数量不足")
        req.state.bombs[me] = have - n
        req.user.qCoin += n * req.state.settings.boom2CoinRate
        userWithCounts(req)
    }
}

private fun Routes.driftMoreRoutes() {
    post("drift/comment") { req ->
        val state = req.state
        val bottle = state.bottles[req.long("driftId") ?: 0L] ?: throw ApiError(500, "漂流瓶不存在")
        val content = req.require("content").trim()
        if (content.isEmpty()) throw ApiError(500, "内容不能为空")
        val c = DriftState.Comment(state.drift.nextCommentId++, bottle.id, req.user.id, content, req.long("replyId"),
            req.long("replyUserId"), req.string("anonymous") == "true", state.now())
        state.drift.comments[c.id] = c
        state.users[c.replyUserId ?: bottle.userId]?.takeIf { it.id != c.userId }?.let { it.driftUnRead++ }
        commentJson(state, c, req.user.id)
    }

    post("drift/commentRemind") { req ->
        val state = req.state
        val me = req.user.id
        val only = req.long("driftId")
        if (only == null && req.int("page") == 0) req.user.driftUnRead = 0
        state.drift.comments.values.filter { c ->
            c.status == 0 && c.userId != me && (only == null || c.driftId == only) &&
                (c.replyUserId == me || (c.replyId == null && state.bottles[c.driftId]?.userId == me))
        }.reversed().drop((req.int("page") ?: 0) * 10).take(10).map { commentJson(state, it, me) }
    }

    post("drift/commentDelete") { req ->
        val c = req.state.drift.comments[req.long("commentId") ?: 0L] ?: throw ApiError(500, "回信不存在")
        val me = req.user.id
        if (c.userId != me && c.replyUserId != me && req.state.bottles[c.driftId]?.userId != me) throw ApiError(500, "无权删除")
        c.status = -1
        null
    }

    post("drift/selfActiveList") { req ->
        req.state.bottles.values.filter { it.userId == req.user.id && it.status != -2 }.reversed()
            .drop((req.int("page") ?: 0) * 10).take(10).map { bottleJson(req.state, it) }
    }

    post("drift/delete") { req -> ownBottle(req).status = -1; null }

    post("drift/deleteForever") { req -> ownBottle(req).status = -2; null }

    post("drift/form") { req -> req.state.drift.form }
    post("drift/tip") { req -> req.state.drift.tips }
    post("example/drift") { req -> req.state.drift.examples }
    post("drift/firstRandom") { req -> req.state.drift.examples.firstOrNull() }
    post("drift/tags") { req -> req.state.drift.tags }
    post("drift/screenStr") { req -> req.state.drift.screens }

    post("drift/skinList") { req ->
        val (use, noUse) = req.state.drift.skins.partition { req.state.drift.owns(req.user.id, it["id"] as Int) }
        mapOf("useSkin" to use, "noUseSkin" to noUse, "tip" to if (noUse.isEmpty()) null else "解锁更多皮肤")
    }

    post("user/matchScreen") { req -> req.state.drift.matchScreens }

    post("user/chatCredit") { req ->
        req.user.chatCredit = req.int("num")?.takeIf { it >= 60 } ?: throw ApiError(500, "阳光值不正确")
        userWithCounts(req)
    }

    get("active/detail") { req ->
        val me = req.user.id
        val today = req.state.now() / 86400
        listOf(
            mapOf("type" to "drift", "title" to "扔一个漂流瓶", "info" to "阳光值+5",
                "finish" to req.state.bottles.values.any { it.userId == me && it.createTime / 86400 == today }),
            mapOf("type" to "feedPush", "title" to "发布一条动态", "info" to "阳光值+5",
                "finish" to req.state.feed.feeds.values.any { it.userId == me && it.createTime / 86400 == today })
        )
    }

    get("user/look/list") { req ->
        if ((req.int("page") ?: 0) == 0) req.state.markSeen(req.user.id, "looks")
        req.state.looks.filter { it.second == req.user.id }.groupBy { it.first }.entries
            .sortedByDescending { e -> e.value.maxOf { it.third } }.drop((req.int("page") ?: 0) * 20).take(20)
            .map { (viewer, looks) -> mapOf("lookUser" to req.state.users[viewer], "num" to looks.size, "lastLookTime" to looks.maxOf { it.third }) }
    }

    post("coin/prizeList") { req -> req.state.drift.prizes }

    post("coin/panelHorn") { req ->
        req.state.drift.wins.takeLast(10).map { (user, prize, _) ->
            "恭喜 ${req.state.users[user]?.nick}   刚刚获得 ‘${req.state.drift.prizes[prize - 1]["name"]}’"
        }
    }

    post("coin/panelTip") { req ->
        val prizes = req.state.drift.prizes
        val total = prizes.sumOf { it["percent"] as Int }
        "每次抽奖消耗${req.state.settings.coinPlayPanel}青友币，奖品与中奖概率：\n" +
            prizes.joinToString("\n") { "${it["name"]}  ${"%.1f".format(java.util.Locale.ROOT, 100.0 * (it["percent"] as Int) / total)}%" }
    }

    post("coin/panelResult") { req ->
        val state = req.state
        val cost = state.settings.coinPlayPanel
        if (req.user.qCoin < cost) throw ApiError(500, "青友币不足")
        req.user.qCoin -= cost
        var roll = state.diceRandom.nextInt(state.drift.prizes.sumOf { it["percent"] as Int })
        val prize = state.drift.prizes.first { roll -= it["percent"] as Int; roll < 0 }
        val id = prize["id"] as Int
        state.bombs[req.user.id] = (state.bombs[req.user.id] ?: 0) + id
        state.drift.wins += Triple(req.user.id, id, state.now())
        mapOf("panelPrize" to prize, "user" to userWithCounts(req))
    }

    post("coin/selfPrize") { req ->
        req.state.drift.wins.withIndex().filter { it.value.first == req.user.id }.reversed().map { (i, w) ->
            mapOf("id" to i + 1, "userId" to w.first, "prizeName" to req.state.drift.prizes[w.second - 1]["name"], "createTime" to w.third)
        }
    }

    post("report/drift") { req -> driftReport(req, "drift", "driftId") }
    post("report/driftComment") { req -> driftReport(req, "driftComment", "commentId") }
}

private fun ownBottle(req: Request): ServerState.Bottle {
    val bottle = req.state.bottles[req.long("driftId") ?: 0L] ?: throw ApiError(500, "漂流瓶不存在")
    if (bottle.userId != req.user.id) throw ApiError(500, "不是你的漂流瓶")
    return bottle
}

private fun driftReport(req: Request, kind: String, itemKey: String): Any? {
    req.state.reports += mapOf("kind" to kind, "from" to req.user.id, "target" to req.long("reportId"),
        "item" to req.long(itemKey), "describe" to req.require("describe"), "time" to req.state.now())
    return null
}

private fun exchange(req: Request, n: Int, coinRate: Int, give: (ServerState, Long, Int) -> Unit): Map<String, Any?> {
    if (n <= 0) throw ApiError(500, "数量不正确")
    val cost = n * coinRate
    if (req.user.qCoin < cost) throw ApiError(500, "青友币不足")
    req.user.qCoin -= cost
    give(req.state, req.user.id, n)
    return userWithCounts(req)
}
