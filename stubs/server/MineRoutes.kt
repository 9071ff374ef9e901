// plain stand-in for the app's backend server
package server

/** The value each wealth or charm level starts at, on the app's scale (CreditInfo.getCharmGradeNum). */
private val gradeStarts = listOf(10, 50, 200, 1000, 2000, 5000, 10000, 20000, 50000, 100000)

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
        req.state.selfJson(user)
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
        gradeStarts.mapIndexed { i, need ->
            mapOf(
                "title" to "Lv.${i + 1}",
                "name" to "$label$need",
                "info" to if (value >= need) "已达成" else "还差${need - value}"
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
        state.selfJson(user)
    }

    // tag groups, tag and greeting edits
    post("tag/list") { req ->
        req.state.tagGroups.entries.mapIndexed { i, (name, ids) ->
            mapOf("id" to i + 1, "name" to name, "tags" to ids.map { mapOf("id" to it, "name" to req.state.tagNames[it].orEmpty()) })
        }
    }

    post("tag/edit") { req ->
        val ids = req.string("tagIds").orEmpty().split(",").mapNotNull { it.trim().toIntOrNull() }.distinct()
        if (ids.size > 10) throw ApiError(500, "最多选择10个标签")
        if (ids.any { it !in req.state.tagNames }) throw ApiError(500, "标签不存在")
        req.user.tags = ids.map { Tag(it, req.state.tagNames.getValue(it)) }
        req.state.selfJson(req.user)
    }

    post("user/editHelloText") { req ->
        val text = req.string("content")?.trim().orEmpty().ifEmpty { throw ApiError(500, "内容不能为空") }
        req.user.helloText = text
        req.user.helloTextStatus = 0
        req.state.selfJson(req.user)
    }

    post("user/editCloseOnline") { req ->
        req.user.closeOnlineMatch = req.int("closeOnline")?.takeIf { it in 0..1 } ?: throw ApiError(500, "参数 closeOnline 不正确")
        mapOf("closeOnline" to req.user.closeOnlineMatch)
    }

    post("user/hideVisitor") { req -> req.user.hideVisitor = vipSwitch(req, "开通会员后可隐藏访客"); mapOf("hide" to req.user.hideVisitor) }

    post("user/hideVip") { req -> req.user.hideVip = vipSwitch(req, "开通会员后可隐身"); req.state.selfJson(req.user) }

    post("task/types") { req -> req.state.taskTypes.map { (id, name) -> mapOf("id" to id, "name" to name, "info" to if (id == 1) "完成每日任务可提升阳光值" else null) } }

    post("task/list") { req ->
        val type = req.int("type") ?: throw ApiError(500, "缺少参数 type")
        req.state.tasks.filter { it.type == type }.map { t ->
            val done = (req.user.id to t.id) in req.state.tasksDone
            mapOf("id" to t.id, "type" to t.kind, "title" to t.title, "status" to if (done) 1 else 0,
                "info" to if (t.coin > 0) "奖励${t.coin}青友币" else "阳光值+5", "buttonStr" to if (done) "已完成" else "领取")
        }
    }

    post("task/finish") { req ->
        val task = req.state.tasks.firstOrNull { it.id == req.long("taskId") } ?: throw ApiError(500, "任务不存在")
        if (!req.state.tasksDone.add(req.user.id to task.id)) throw ApiError(500, "任务已完成")
        if (task.kind == "appComment" && req.string("image").isNullOrBlank()) {
            req.state.tasksDone.remove(req.user.id to task.id)
            throw ApiError(500, "请上传好评截图")
        }
        req.user.qCoin += task.coin
        mapOf("qCoin" to req.user.qCoin)
    }

    get("user/look/self") { req ->
        req.state.looks.filter { it.first == req.user.id }.groupBy { it.second }.entries
            .sortedByDescending { e -> e.value.maxOf { it.third } }.drop((req.int("page") ?: 0) * 20).take(20)
            .map { (seen, looks) -> mapOf("lookUser" to req.state.users[seen], "num" to looks.size, "lastLookTime" to looks.maxOf { it.third }) }
    }
}

/** A 0/1 switch that only a VIP may turn on. */
private fun vipSwitch(req: Request, refusal: String): Int {
    val hide = req.int("hide")?.takeIf { it in 0..1 } ?: throw ApiError(500, "参数 hide 不正确")
    if (hide == 1 && req.user.vip <= 0) throw ApiError(500, refusal)
    return hide
}
