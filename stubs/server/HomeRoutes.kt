// plain stand-in for the app's backend server
package server

import com.google.gson.JsonObject

private const val DAY = 24 * 3600L

private fun todayMatches(req: Request): List<Triple<Long, Long, Long>> {
    val dayStart = req.state.now() / DAY * DAY
    return req.state.matches.filter { it.first == req.user.id && it.third >= dayStart }
}

private fun remarkList(req: Request): Map<String, Any?> {
    val mine = req.state.remarks[req.user.id].orEmpty()
    return mapOf(
        "version" to (req.state.remarkVersions[req.user.id] ?: 0),
        "list" to mine.map { mapOf("remarkId" to it.key, "remark" to it.value) }
    )
}

private fun report(req: Request, kind: String, targetKey: String, itemKey: String?) {
    val target = req.long(targetKey) ?: throw ApiError(500, "缺少参数 $targetKey")
    val describe = req.string("describe").orEmpty().trim()
    if (describe.isEmpty()) throw ApiError(500, "请选择举报原因")
    req.state.reports += mapOf(
        "kind" to kind,
        "from" to req.user.id,
        "target" to target,
        "item" to itemKey?.let { req.long(it) },
        "describe" to describe,
        "media" to req.string("media"),
        "banWord" to req.string("banWord"),
        "time" to req.state.now()
    )
}

/** Another user as a profile page shows them: the album, whether it is hidden, whether the viewer follows them, their running play. */
fun viewedProfile(req: Request, user: Profile): JsonObject = StandInServer.gson.toJsonTree(user).asJsonObject.apply {
    req.state.albums[user.id]?.takeIf { it.isNotEmpty() }?.let { addProperty("album", it.joinToString(",")) }
    addProperty("hideAlbum", if (user.id in req.state.hiddenAlbums) 1 else 0)
    addProperty("watched", (req.user.id to user.id) in req.state.feed.watches)
    req.state.feed.plays.values.filter { it.userId == user.id }.map { req.playJson(it) }.lastOrNull { it["status"] == 1 }
        ?.let { add("play", StandInServer.gson.toJsonTree(it)) }
}

/** Whether [other] asks [me] for a gift before a chat: they switched it on and no gift of mine reached them yet. */
private fun giftWanted(state: ServerState, me: Profile, other: Profile): Boolean =
    other.chatNeedGift && state.giftsGiven.none { it.fromId == me.id && it.toId == other.id }

fun Routes.homeRoutes() {
    post("user/matchInfo") { req ->
        val used = todayMatches(req).size
        val quota = req.state.matchQuota
        mapOf(
            "totalCount" to quota,
            "useCount" to used,
            "info" to if (used < quota) "今日还可匹配${quota - used}次" else "今日匹配次数已用尽",
            "eachSunCredit" to 10,
            "ableMatch" to (used < quota)
        )
    }

    post("user/match") { req ->
        val me = req.user
        if (todayMatches(req).size >= req.state.matchQuota) throw ApiError(500, "今日匹配次数已用尽")
        val matched = req.state.matches.filter { it.first == me.id }.map { it.second }.toSet()
        val others = req.state.users.values.filter { it.id != me.id && it.nick.isNotBlank() && it.status == 0 }
        val fresh = others.filter { it.id !in matched }
        val pool = fresh.filter { me.sex == null || it.sex == null || it.sex != me.sex }.ifEmpty { fresh }
        val picked = pool.firstOrNull() ?: throw ApiError(500, "暂时没有匹配到合适的人")
        req.state.matches += Triple(me.id, picked.id, req.state.now())
        req.state.matchTypes += req.int("type")
        picked
    }

    get("user/flop/list") { req ->
        val page = req.int("page") ?: 0
        req.state.flops.filter { it.first == req.user.id }
            .sortedByDescending { it.third }
            .drop(page * 20).take(20)
            .map { mapOf("flopUser" to req.state.users[it.second], "createTime" to it.third) }
    }

    post("report/user") { req -> report(req, "user", "reportId", null); null }
    post("report/feed") { req -> report(req, "feed", "reportId", "feedId"); null }
    post("report/kite") { req -> report(req, "kite", "reportId", "feedId"); null }

    get("report/handle/list") { req ->
        val page = req.int("page") ?: 0
        req.state.reports.withIndex().filter { it.value["target"] == req.user.id }
            .drop(page * 20).take(20)
            .map { (i, r) ->
                mapOf(
                    "id" to i + 1,
                    "userId" to req.user.id,
                    "createTime" to r["time"],
                    "reportIds" to r["from"].toString(),
                    "reportNums" to req.state.reports.count { it["target"] == req.user.id && it["kind"] == r["kind"] },
                    "reports" to listOf(r["describe"]),
                    "minusScore" to 0,
                    "status" to 0
                )
            }
    }

    post("suggest/add") { req ->
        val content = req.require("content").trim()
        if (content.isEmpty()) throw ApiError(500, "请输入反馈内容")
        req.state.suggestions += req.user.id to content
        null
    }

    post("remark/edit") { req ->
        val target = req.long("remarkUserId") ?: throw ApiError(500, "缺少参数 remarkUserId")
        val remark = req.string("remark").orEmpty().trim()
        val mine = req.state.remarks.getOrPut(req.user.id) { LinkedHashMap() }
        if (remark.isEmpty()) mine.remove(target) else mine[target] = remark
        req.state.remarkVersions[req.user.id] = (req.state.remarkVersions[req.user.id] ?: 0) + 1
        remarkList(req)
    }

    post("remark/list") { req -> remarkList(req) }

    post("user/editAppMarketStatus") { req ->
        val status = req.int("status") ?: throw ApiError(500, "缺少参数 status")
        req.state.appMarketStatus[req.user.id] = status
        null
    }

    // the chat button of the profile last opened (user/info with isView), for users whose chatSingleApi is set
    post("chat/buttonShow") { req ->
        val me = req.user
        val other = req.state.looks.lastOrNull { it.first == me.id }?.let { req.state.users[it.second] } ?: throw ApiError(500, "用户不存在")
        val credit = other.chatCredit ?: 0
        when {
            giftWanted(req.state, me, other) -> mapOf("canChat" to false, "canClick" to false, "content" to "Ta设置了需要赠送礼物才能聊天", "tipType" to "礼物")
            me.creditValue < credit -> mapOf("canChat" to false, "canClick" to false, "content" to "和Ta聊天需阳光值达到$credit",
                "tipType" to "Ta聊天门槛限制为${credit}活力值\n在社区活跃互动会增加活力值")
            else -> mapOf("canChat" to true, "canClick" to true, "content" to "立即聊天")
        }
    }

    post("gift/chatNeedGift") { req ->
        val other = req.state.users[req.long("chatUserId")] ?: throw ApiError(500, "用户不存在")
        if (giftWanted(req.state, req.user, other)) throw ApiError(500, "Ta设置了需要赠送礼物才能聊天，请先赠送礼物")
        mapOf("chatUserId" to other.id)
    }

    post("action/dialog/{path}") { req ->
        val ids = req.string("users").orEmpty().split(",").mapNotNull { it.trim().toLongOrNull() }
        if (ids.isEmpty()) throw ApiError(500, "没有选中用户")
        ids.forEach { if (it !in req.state.users) throw ApiError(500, "用户不存在") }
        req.state.dialogActions += Triple(req.user.id, req.require("path"), ids)
        null
    }
}
