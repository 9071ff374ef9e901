// plain stand-in for the app's backend server
package server

import com.google.gson.Gson
import com.google.gson.JsonObject

private val winkGson = Gson()

private fun profileJson(user: Profile?): JsonObject? = user?.let { winkGson.toJsonTree(it).asJsonObject }

private fun albumUserJson(req: Request): JsonObject = req.state.selfJson(req.user).apply {
    req.state.albums[req.user.id]?.takeIf { it.isNotEmpty() }?.let { addProperty("album", it.joinToString(",")) }
    addProperty("hideAlbum", if (req.user.id in req.state.hiddenAlbums) 1 else 0)
}

private fun pageOf(req: Request): Int = req.int("page") ?: 0

fun Routes.winkGiftRoutes() {
    post("wink/card") { req ->
        val me = req.user.id
        val state = req.state
        state.users.values.filter { u ->
            u.id != me && state.winks.none { it.fromId == me && it.toId == u.id } && (me to u.id) !in state.winkSkips
        }.take(10).map { profileJson(it) }
    }

    post("wink/add") { req ->
        val toId = req.long("winkId") ?: throw ApiError(500, "缺少参数 winkId")
        val state = req.state
        if (!state.users.containsKey(toId)) throw ApiError(500, "用户不存在")
        val old = state.winks.firstOrNull { it.fromId == req.user.id && it.toId == toId }
        if (old != null) old.count++ else state.winks += ServerState.Wink(req.user.id, toId, state.now())
        Reply(mapOf("winkId" to toId), "WINK成功")
    }

    post("wink/skip") { req ->
        val id = req.long("noWinkId") ?: throw ApiError(500, "缺少参数 noWinkId")
        req.state.winkSkips += req.user.id to id
        Reply(mapOf("noWinkId" to id), "")
    }

    post("wink/cancel") { req ->
        val id = req.long("winkId") ?: throw ApiError(500, "缺少参数 winkId")
        if (!req.state.winks.removeIf { it.fromId == req.user.id && it.toId == id }) throw ApiError(500, "没有WINK过Ta")
        Reply(mapOf("winkId" to id), "已取消")
    }

    post("wink/list") { req ->
        val me = req.user.id
        val state = req.state
        // each: the mutual tab, my winks returned both ways; else the winks I received
        val mutual = req.string("each") == "true"
        if (!mutual && pageOf(req) == 0) state.markSeen(me, "winks")
        val returned = { w: ServerState.Wink -> state.winks.any { it.fromId == w.toId && it.toId == w.fromId } }
        val rows = if (mutual) state.winks.filter { it.fromId == me && returned(it) } else state.winks.filter { it.toId == me }
        rows.sortedByDescending { it.time }.drop(pageOf(req) * 20).take(20).map { w ->
            val otherId = if (mutual) w.toId else w.fromId
            mapOf("user" to profileJson(state.users[otherId]), "createTime" to w.time, "winkCount" to w.count, "each" to if (returned(w)) 1 else 0)
        }
    }

    get("watched/fans/list") { req ->
        val me = req.user.id
        val state = req.state
        if (pageOf(req) == 0) state.markSeen(me, "fans")
        state.feed.watches.filter { it.second == me }.sortedBy { it.first }.drop(pageOf(req) * 20).take(20).map { (fanId, _) ->
            mapOf("user" to profileJson(state.users[fanId]), "userId" to fanId, "watchId" to me,
                "watched" to ((me to fanId) in state.feed.watches))
        }
    }

    post("gift/types") { req -> req.state.giftTypes.map { mapOf("id" to it.key, "name" to it.value) } }

    post("gift/listByType") { req ->
        val type = req.int("type") ?: throw ApiError(500, "缺少参数 type")
        val state = req.state
        state.gifts.filter { it.type == type }.drop(pageOf(req) * 20).take(20).map { g ->
            val stock = if (type == 2) (state.giftStock[req.user.id to g.id] ?: 0) else null
            mapOf("id" to g.id, "name" to g.name, "coin" to g.coin, "type" to g.type, "imageUrl" to "gift/${g.id}.png",
                "storeNum" to stock, "info" to if (stock != null) "剩余$stock" else "${g.coin}金币")
        }
    }

    post("gift/give") { req ->
        val toId = req.long("giveId") ?: throw ApiError(500, "缺少参数 giveId")
        val giftId = req.int("giftId") ?: throw ApiError(500, "缺少参数 giftId")
        val state = req.state
        val target = state.users[toId] ?: throw ApiError(500, "用户不存在")
        val gift = state.gifts.firstOrNull { it.id == giftId } ?: throw ApiError(500, "礼物不存在")
        val user = req.user
        if (gift.type == 2) {
            val stock = state.giftStock[user.id to gift.id] ?: 0
            if (stock <= 0) throw ApiError(500, "礼物库存不足")
            state.giftStock[user.id to gift.id] = stock - 1
        } else {
            if (user.qCoin < gift.coin) throw ApiError(500, "金币不足")
            user.qCoin -= gift.coin
        }
        user.wealthValue += gift.coin
        target.charmValue += gift.coin
        val record = ServerState.GiftGiven(state.giftsGiven.size + 1L, user.id, toId, gift.id, state.now(), req.string("from"))
        state.giftsGiven += record
        mapOf("user" to state.selfJson(user),
            "giftUser" to mapOf("id" to record.id, "giveId" to user.id, "userId" to toId, "num" to 1, "time" to record.time))
    }

    post("gift/list") { req ->
        val me = req.user.id
        val state = req.state
        val sent = req.int("type") == 1
        state.giftsGiven.filter { if (sent) it.fromId == me else it.toId == me }.sortedByDescending { it.id }
            .drop(pageOf(req) * 20).take(20).map { r ->
                val g = state.gifts.first { it.id == r.giftId }
                mapOf("id" to r.id, "createTime" to r.time, "giftId" to g.id, "giveId" to r.fromId, "userId" to r.toId, "num" to 1,
                    "gift" to mapOf("id" to g.id, "name" to g.name, "coin" to g.coin, "imageUrl" to "gift/${g.id}.png"),
                    "user" to profileJson(state.users[if (sent) r.toId else r.fromId]))
            }
    }

    post("face/add") { req ->
        val url = req.require("url")
        val album = req.state.albums.getOrPut(req.user.id) { ArrayList() }
        if (album.size >= 6) throw ApiError(500, "最多上传6张")
        album += url
        albumUserJson(req)
    }

    post("face/delete") { req ->
        if (req.state.albums[req.user.id]?.remove(req.require("url")) != true) throw ApiError(500, "照片不存在")
        albumUserJson(req)
    }

    post("face/move") { req ->
        val order = req.require("url").split(",").filter { it.isNotBlank() }
        val album = req.state.albums[req.user.id].orEmpty()
        if (order.sorted() != album.sorted()) throw ApiError(500, "相册不匹配")
        req.state.albums[req.user.id] = ArrayList(order)
        albumUserJson(req)
    }

    post("face/cancel") { req ->
        req.state.albums.remove(req.user.id)
        req.state.hiddenAlbums.remove(req.user.id)
        albumUserJson(req)
    }

    post("user/hideAlbum") { req ->
        when (req.int("hide")) {
            1 -> { if (req.user.vip <= 0) throw ApiError(500, "开通会员后可隐藏相册"); req.state.hiddenAlbums += req.user.id }
            0 -> req.state.hiddenAlbums.remove(req.user.id)
            else -> throw ApiError(500, "参数 hide 不正确")
        }
        albumUserJson(req)
    }

    get("vip/list") { req -> req.state.vipProducts }

    post("vip/ali") { req ->
        val order = req.state.newVipOrder(req, "ali")
        mapOf("tradeStr" to order, "sign" to "out_trade_no=$order&total_amount=${req.state.vipPrice(req)}")
    }

    post("vip/wx") { req ->
        val order = req.state.newVipOrder(req, "wx")
        // The appId, partnerId and sign are left empty here. WeChat Pay's PayReq fails its own
        // argument check on an empty appId, so this reply cannot open a real payment.
        mapOf("appId" to "", "partnerId" to "", "prepayId" to order, "packageValue" to "Sign=WXPay",
            "nonceStr" to order.takeLast(8), "timestamp" to req.state.now().toString(), "sign" to "", "out_trade_no" to order)
    }
}
