// plain stand-in for the app's backend server
package server

/**
 * Resolves comma-separated user ids, dropping bad or unknown ones; serves visitors too.
 */
fun Routes.conversationRoutes() {
    post("user/ids") { req ->
        val ids = req.string("ids").orEmpty().split(",").mapNotNull { it.trim().toLongOrNull() }
        ids.mapNotNull { req.state.users[it] }
    }
    post("feed/news") { req -> req.state.news.toList() }
    post("user/look/one") { req ->
        val look = req.state.looks.lastOrNull { it.second == req.account.userId } ?: throw ApiError(500, "暂无访客")
        val visitor = req.state.users[look.first] ?: throw ApiError(500, "用户不存在")
        val visits = req.state.looks.count { it.second == req.account.userId }
        mapOf("lookUser" to visitor, "num" to visits, "lastLookTime" to look.third, "createTime" to look.third)
    }
    get("coin/coinList") { req -> req.state.coinProducts }
}
