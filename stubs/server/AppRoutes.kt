// plain stand-in for the app's backend server
package server

/**
 * The version route offers the stored release only when compareVersions ranks it above the header
 * version; that compares dot-separated numbers, missing or non-numeric parts counting 0.
 */
fun Routes.appRoutes() {
    post("version/android", signedIn = false) { req ->
        val current = req.headers["version"].orEmpty()
        val release = req.state.release
        if (release != null && compareVersions(release.version, current) > 0) {
            mapOf(
                "needUpdate" to true,
                "newVersion" to release.version,
                "updateUrl" to release.url,
                "updateIntro" to release.intro,
                "needForce" to release.force
            )
        } else {
            mapOf("needUpdate" to false, "newVersion" to current, "needForce" to false)
        }
    }

    post("setting/function", signedIn = false) { req -> req.state.settings }

    post("analysis/banStr", signedIn = false) { req ->
        val report = mapOf(
            "banStr" to req.require("banStr"),
            "type" to req.int("type"),
            "otherParam" to req.string("otherParam"),
            "userId" to req.session?.userId,
            "time" to req.state.now()
        )
        req.state.banReports += report
        report
    }

    // the same reply or chat text sent to a third target and on
    post("analysis/sameAction") { req ->
        val report = mapOf("type" to req.int("type"), "content" to req.require("content"), "num" to req.int("num"),
            "userId" to req.user.id, "time" to req.state.now())
        req.state.sameActions += report
        report
    }
}

fun compareVersions(a: String, b: String): Int {
    val x = a.split(".").map { it.toIntOrNull() ?: 0 }
    val y = b.split(".").map { it.toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(x.size, y.size)) {
        val c = (x.getOrElse(i) { 0 }).compareTo(y.getOrElse(i) { 0 })
        if (c != 0) return c
    }
    return 0
}
