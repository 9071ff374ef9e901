// plain stand-in for the app's backend server
package server

private fun ServerState.hour(): Long = now() / 3600

private fun userWithCounts(req: Request): Map<String, Any?> {
    val json = StandInServer.gson.toJsonTree(req.user).asJsonObject
    val map = StandInServer.gson.fromJson<MutableMap<String, Any?>>(json, MutableMap::class.java)
    map["extraDriftNum"] = req.state.extraDrifts[req.user.id] ?: 0
    map["banWordCount"] = req.state.bombs[req.user.id] ?: 0
    return map
}

private fun bottleJson(state: ServerState, b: ServerState.Bottle): Map<String, Any?> = mapOf(
    "id" to b.id,
    "userId" to b.userId,
    "user" to (if (b.anonymous) null else state.users[b.userId]),
    "content" to b.content,
    "anonymous" to if (b.anonymous) 1 else 0,
    "status" to b.status,
    "thumbNum" to b.thumbs.size,
    "createTime" to b.createTime,
    "from" to "sea"
)

fun Routes.driftRoutes() {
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
        val bottle = ServerState.Bottle(state.nextBottleId++, req.user.id, content, anonymous, req.string("tagIds"),
            req.int("skinId"), req.string("province"), req.string("city"), state.now())
        state.bottles[bottle.id] = bottle
        state.driftThrows[key] = thrown + 1
        bottle.id
    }

    post("drift/list") { req ->
        val me = req.user.id
        req.state.bottles.values.filter { it.userId != me && it.status == 0 && me !in it.openedBy }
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

private fun exchange(req: Request, n: Int, coinRate: Int, give: (ServerState, Long, Int) -> Unit): Map<String, Any?> {
    if (n <= 0) throw ApiError(500, "数量不正确")
    val cost = n * coinRate
    if (req.user.qCoin < cost) throw ApiError(500, "青友币不足")
    req.user.qCoin -= cost
    give(req.state, req.user.id, n)
    return userWithCounts(req)
}
