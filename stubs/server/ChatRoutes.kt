// plain stand-in for the app's backend server
package server

/**
 * A word ban spends one bomb and stores the target with now() + 900. A combo, allowed up to 30
 * after its record's time, charges gift coin times count, adds that to sender wealth and receiver
 * charm, and reports 1 plus the combo total.
 */
fun Routes.chatRoutes() {
    post("chat/diceGame") { req ->
        val toId = req.long("toId") ?: throw ApiError(500, "缺少参数 toId")
        if (req.state.users[toId] == null) throw ApiError(500, "用户不存在")
        val num = 1 + req.state.diceRandom.nextInt(6)
        req.state.diceRolls += DiceRoll(req.account.userId, toId, num)
        mapOf("toId" to toId, "num" to num)
    }
    post("vip/ask") { req ->
        val askId = req.long("askId") ?: throw ApiError(500, "缺少参数 askId")
        val type = req.int("type") ?: throw ApiError(500, "缺少参数 type")
        if (type != 1 && type != 2) throw ApiError(500, "类型错误")
        if (askId == req.account.userId) throw ApiError(500, "不能请求自己")
        if (req.state.users[askId] == null) throw ApiError(500, "用户不存在")
        req.state.giftAsks += GiftAsk(req.account.userId, askId, type)
        mapOf("askId" to askId, "type" to type)
    }
    post("user/banWord") { req ->
        val target = req.state.users[req.long("banId")] ?: throw ApiError(500, "用户不存在")
        val have = req.state.bombs[req.user.id] ?: 0
        if (have <= 0) throw ApiError(500, "炸弹数量不足")
        if (target.creditValue > req.user.creditValue * 2) throw ApiError(500, "Ta的阳光活力值远高于你")
        req.state.bombs[req.user.id] = have - 1
        req.state.bans += target.id to req.state.now() + 15 * 60
        null
    }
    post("gift/comboGiveFast") { req ->
        val state = req.state
        val record = state.giftsGiven.firstOrNull { it.id == req.long("recordId") && it.fromId == req.user.id }
            ?: throw ApiError(500, "记录不存在")
        if (req.long("giveId") != record.toId) throw ApiError(500, "记录不匹配")
        if (state.now() - record.time > 30) throw ApiError(500, "连击时间已过")
        val n = req.int("singleComboNum") ?: 0
        if (n <= 0) throw ApiError(500, "数量不正确")
        val cost = state.gifts.first { it.id == record.giftId }.coin * n
        if (req.user.qCoin < cost) throw ApiError(500, "金币不足")
        req.user.qCoin -= cost
        req.user.wealthValue += cost
        state.users[record.toId]?.let { it.charmValue += cost }
        state.combos[record.id] = (state.combos[record.id] ?: 0) + n
        mapOf("user" to state.selfJson(req.user), "giftUser" to mapOf("id" to record.id, "giveId" to record.fromId, "userId" to record.toId,
            "num" to 1 + state.combos[record.id]!!, "time" to record.time))
    }
    // the chat-manage dialog's switches, each a 0/1 flag kept on the user; the answer is the user (the hello switch's handler takes no empty answer)
    fun flag(req: Request, key: String): Int = req.int(key)?.takeIf { it == 0 || it == 1 } ?: throw ApiError(500, "参数错误")
    post("user/editChatNeedGift") { req -> req.user.chatNeedGift = flag(req, "chatNeedGift") == 1; req.state.selfJson(req.user) }
    post("user/editSoulMatch") { req -> req.user.closeSoulMatch = flag(req, "close"); req.state.selfJson(req.user) }
    post("user/editHelloStatus") { req -> req.user.closeHello = flag(req, "close"); req.state.selfJson(req.user) }
}
