// plain stand-in for the app's backend server
package server

import java.util.Calendar

fun Routes.entryRoutes() {
    post("tag/recommendList") { req ->
        val sex = req.require("sex")
        val carriers = req.state.users.values.filter { it.sex == sex || (it.sex == "男" && sex == "1") || (it.sex == "女" && sex == "0") }
        val counts = HashMap<Int, Int>()
        carriers.forEach { user -> user.tags?.forEach { counts[it.id] = (counts[it.id] ?: 0) + 1 } }
        req.state.tagNames.entries
            .sortedWith(compareByDescending<Map.Entry<Int, String>> { counts[it.key] ?: 0 }.thenBy { it.key })
            .map { mapOf("id" to it.key, "name" to it.value, "selected" to false) }
    }

    // the profile editors' examples, those most users chose first
    for ((kind, chosen) in listOf("profession" to Profile::profession, "purpose" to Profile::purpose)) {
        post("example/$kind") { req ->
            val counts = req.state.users.values.groupingBy(chosen).eachCount()
            req.state.examples.getValue(kind).sortedByDescending { counts[it] ?: 0 }
        }
    }

    post("young/open") { req ->
        val password = req.require("password")
        if (!password.matches(Regex("\\d{4}"))) throw ApiError(500, "请输入4位数字密码")
        req.state.youngPasswords[req.user.id] = password
        req.user.youngMode = 1
        req.state.selfJson(req.user)
    }

    post("young/close") { req ->
        val user = req.user
        val state = req.state
        val saved = state.youngPasswords[user.id] ?: throw ApiError(500, "未开启青少年模式")
        val password = req.string("password").orEmpty()
        val sms = req.string("smsCode").orEmpty()
        val byPassword = password.isNotEmpty() && password == saved
        val bySms = sms.isNotEmpty() && sms == state.smsCodes[req.account.phone]
        if (!byPassword && !bySms) throw ApiError(500, if (password.isNotEmpty()) "密码错误" else "验证码错误")
        if (bySms) state.smsCodes.remove(req.account.phone)
        state.youngPasswords.remove(user.id)
        user.youngMode = 0
        state.selfJson(user)
    }

    post("young/sms") { req ->
        if (!req.state.youngPasswords.containsKey(req.user.id)) throw ApiError(500, "未开启青少年模式")
        req.state.newSmsCode(req.account.phone)
        Reply(mapOf("phone" to req.account.phone), "验证码已发送")
    }

    post("young/getInfo") { req -> youngStatus(req) }

    post("young/heart") { req -> youngStatus(req) }
}

private fun youngStatus(req: Request): Map<String, Any> {
    if (!req.state.youngPasswords.containsKey(req.user.id)) return mapOf("use" to true, "reason" to "")
    val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    val allowed = hour in 6 until 22
    return mapOf("use" to allowed, "reason" to if (allowed) "" else "青少年模式下22:00至次日6:00无法使用")
}
