// plain stand-in for the app's backend server
package server

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun Routes.userRoutes() {
    post("user/fill") { req ->
        val account = req.account
        val accountId = req.long("accountId")
        if (accountId != null && accountId != account.id) throw ApiError(500, "账号不匹配")
        val user = req.user
        user.sex = when (req.int("sex")) {
            1 -> "男"
            0 -> "女"
            else -> throw ApiError(500, "性别不正确")
        }
        user.nick = req.require("nick").trim().ifEmpty { throw ApiError(500, "昵称不能为空") }
        setBirthday(user, req.require("age"))
        user.avatar = req.string("avatar")
        user.avatarSmall = req.string("avatar_s")
        user.intro = req.string("intro")
        user.openLocationPre = req.int("openLocationPre")
        user.homeCity = req.string("homeCity")
        user.homeProvince = req.string("homeProvince")
        user.province = req.string("province")
        user.city = req.string("city")
        user.lat = req.double("lat")
        user.lng = req.double("lng")
        user.purpose = req.string("purpose")
        user.profession = req.string("profession")
        user.height = req.int("height")
        user.weight = req.int("weight")
        user.tags = req.string("tagIds")?.split(",")?.mapNotNull { it.trim().toIntOrNull() }
            ?.map { Tag(it, req.state.tagNames[it].orEmpty()) }
        account.status = 0
        req.state.session(account)
    }

    post("user/info") { req ->
        val id = req.long("getId")
        // a profile opened with isView counts as a visit (user/look/list, user/look/self)
        if (id != null && id != req.user.id && req.string("isView") == "true" && id in req.state.users) {
            req.state.looks += Triple(req.user.id, id, req.state.now())
        }
        if (id == null) req.state.selfJson(req.user) else viewedProfile(req, req.state.users[id] ?: throw ApiError(500, "用户不存在"))
    }

    post("user/refreshLastTime") { req ->
        req.user.lastTime = req.state.now()
        mapOf("lastTime" to req.user.lastTime)
    }

    post("user/foreground") { req ->
        req.user.foreground = req.int("foreground") ?: throw ApiError(500, "缺少参数 foreground")
        mapOf("foreground" to req.user.foreground)
    }

    post("user/device") { req ->
        req.user.device = HashMap(req.params)
        req.user.device
    }

    post("location/refresh") { req ->
        val user = req.user
        user.province = req.string("province")
        user.city = req.string("city")
        user.lat = req.double("lat")
        user.lng = req.double("lng")
        mapOf("province" to user.province, "city" to user.city, "lat" to user.lat, "lng" to user.lng)
    }
}

private val signs = listOf(
    20 to "水瓶座", 19 to "双鱼座", 21 to "白羊座", 20 to "金牛座", 21 to "双子座", 22 to "巨蟹座",
    23 to "狮子座", 23 to "处女座", 23 to "天秤座", 24 to "天蝎座", 23 to "射手座", 22 to "摩羯座"
)

private fun setBirthday(user: Profile, text: String) {
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).apply { isLenient = false }
    val date = try {
        format.parse(text)
    } catch (e: Exception) {
        throw ApiError(500, "生日格式不正确")
    }
    val birth = Calendar.getInstance().apply { time = date }
    val today = Calendar.getInstance()
    var age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
    val month = birth.get(Calendar.MONTH)
    val day = birth.get(Calendar.DAY_OF_MONTH)
    if (today.get(Calendar.MONTH) * 100 + today.get(Calendar.DAY_OF_MONTH) < month * 100 + day) age--
    user.age = age
    user.birth = date.time / 1000
    user.constellation = if (day >= signs[month].first) signs[month].second else signs[(month + 11) % 12].second
}
