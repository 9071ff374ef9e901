// plain stand-in for the app's backend server
package server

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
        null
    }
}
