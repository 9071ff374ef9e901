// plain stand-in for the app's backend server
package server

import com.google.gson.Gson
import com.google.gson.JsonObject

private val mineGson = Gson()

private fun userJson(state: ServerState, user: Profile): JsonObject =
    mineGson.toJsonTree(user).asJsonObject.apply { addProperty("giftPoints", state.giftPoints(user)) }

private fun gradeOf(value: Int): Int = generateSequence(100) { it * 2 }.takeWhile { it <= value }.count()

fun Routes.mineRoutes() {
    post("user/edit") { req ->
        val user = req.user
        req.string("nick")?.let { user.nick = it.trim().ifEmpty { throw ApiError(500, "昵称不能为空") } }
        req.string("intro")?.let { user.intro = it.trim() }
        req.string("avatar")?.let { user.avatar = it }
        req.string("avatar_s")?.let { user.avatarSmall = it }
        req.string("age")?.let { text ->
            val parts = text.trim().split("-").mapNotNull { it.toIntOrNull() }
            if (parts.size != 3) throw ApiError(500, "生日格式不正确")
            val now = java.util.Calendar.getInstance()
            val birth = java.util.Calendar.getInstance().apply { clear(); set(parts[0], parts[1] - 1, parts[2]) }
            if (birth.after(now)) throw ApiError(500, "生日不能晚于今天")
            user.birth = birth.timeInMillis / 1000
            user.age = now.get(java.util.Calendar.YEAR) - parts[0] -
                (if (now.get(java.util.Calendar.DAY_OF_YEAR) < birth.get(java.util.Calendar.DAY_OF_YEAR)) 1 else 0)
        }
        req.int("height")?.let { if (it !in 100..250) throw ApiError(500, "身高不正确"); user.height = it }
        req.int("weight")?.let { if (it !in 20..300) throw ApiError(500, "体重不正确"); user.weight = it }
        req.string("city")?.let { user.homeCity = it }
        req.string("province")?.let { user.homeProvince = it }
        req.string("purpose")?.let { user.purpose = it }
        req.string("profession")?.let { user.profession = it }
        userJson(req.state, user)
    }

    post("phone/checkReplace") { req ->
        val phone = req.require("phone")
        if (!phone.matches(Regex("1\\d{10}"))) throw ApiError(500, "手机号格式不正确")
        if (phone == req.account.phone) throw ApiError(500, "新手机号与当前手机号相同")
        if (req.state.accountsByPhone.containsKey(phone)) throw ApiError(500, "该手机号已被注册")
        req.state.newSmsCode(phone)
        Reply(null, "验证码已发送")
    }

    post("phone/replace") { req ->
        val phone = req.require("phone")
        val code = req.require("sms")
        val state = req.state
        if (state.smsCodes[phone] == null || state.smsCodes[phone] != code) throw ApiError(500, "验证码错误")
        state.smsCodes.remove(phone)
        val account = req.account
        state.accountsByPhone.remove(account.phone)
        account.phone = phone
        account.account = phone
        state.accountsByPhone[phone] = account
        mapOf("phone" to phone)
    }

    post("black/add") { req ->
        val blackId = req.long("blackId") ?: throw ApiError(500, "缺少参数 blackId")
        val state = req.state
        if (!state.users.containsKey(blackId)) throw ApiError(500, "用户不存在")
        if (blackId == req.user.id) throw ApiError(500, "不能拉黑自己")
        if (state.blacks.none { it.ownerId == req.user.id && it.blackUserId == blackId }) {
            state.blacks += ServerState.BlackEntry(state.nextBlackId++, req.user.id, blackId, req.int("isAnonymous"), state.now())
        }
        Reply(mapOf("blackId" to blackId), "已拉黑")
    }

    get("black/list") { req ->
        val page = req.int("page") ?: 0
        val state = req.state
        state.blacks.filter { it.ownerId == req.user.id }.sortedByDescending { it.id }
            .drop(page * 20).take(20)
            .map { mapOf("id" to it.id, "blackUser" to state.users[it.blackUserId], "createTime" to it.createTime, "anonymous" to it.anonymous) }
    }

    post("black/remove") { req ->
        val id = req.long("id") ?: throw ApiError(500, "缺少参数 id")
        val entry = req.state.blacks.firstOrNull { it.id == id && it.ownerId == req.user.id }
            ?: throw ApiError(500, "记录不存在")
        if (req.long("blackId") != entry.blackUserId) throw ApiError(500, "记录不匹配")
        req.state.blacks.remove(entry)
        Reply(null, "已移出黑名单")
    }

    post("gift/gradeList") { req ->
        val type = req.int("type") ?: throw ApiError(500, "缺少参数 type")
        val value = when (type) {
            1 -> req.user.wealthValue
            2 -> req.user.charmValue
            else -> throw ApiError(500, "类型不正确")
        }
        val label = if (type == 1) "财富值" else "魅力值"
        val grade = gradeOf(value)
        (1..10).map { level ->
            val need = 100 shl (level - 1)
            mapOf(
                "title" to "Lv.$level",
                "name" to "$label$need",
                "info" to if (level <= grade) "已达成" else "还差${need - value}"
            )
        }
    }

    post("gift/pointShop") { req ->
        val owned = req.state.shopBadges[req.user.id].orEmpty()
        req.state.shopItems.map {
            mapOf("id" to it.id, "icon" to "badge/${it.id}.png", "name" to it.name,
                "pointStr" to "${it.price}积分", "tag" to (if (it.id in owned) "已拥有" else it.tag))
        }
    }

    post("gift/pointShopUser") { req ->
        val id = req.int("shopId") ?: throw ApiError(500, "缺少参数 shopId")
        val state = req.state
        val item = state.shopItems.firstOrNull { it.id == id } ?: throw ApiError(500, "商品不存在")
        val user = req.user
        if (state.giftPoints(user) < item.price) throw ApiError(500, "积分不足")
        state.pointsSpent[user.id] = (state.pointsSpent[user.id] ?: 0) + item.price
        state.shopBadges.getOrPut(user.id) { ArrayList() } += item.id
        userJson(state, user)
    }
}
