// plain stand-in for the app's backend server
package server

import com.google.gson.Gson

private val watchedGson = Gson()

fun Routes.watchedRoutes() {
    get("watched/list") { req ->
        val me = req.user.id
        val state = req.state
        val page = req.int("page") ?: 0
        state.feed.watches.filter { it.first == me }.sortedBy { it.second }.drop(page * 20).take(20).map { (_, watchId) ->
            mapOf("user" to state.users[watchId]?.let { watchedGson.toJsonTree(it) }, "userId" to me, "watchId" to watchId, "watched" to true)
        }
    }
}
