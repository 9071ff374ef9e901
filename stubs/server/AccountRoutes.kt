// plain stand-in for the app's backend server
package server

/**
 * Registers account routes: a matching SMS code, removed once used, creates or reuses the phone's
 * account and issues a token. Logout sets user status 98, which the delete route undoes and
 * account/newAccount needs to free the phone.
 */
fun Routes.accountRoutes() {
    get("account/sms", signedIn = false) { req ->
        val phone = req.require("phone")
        if (!phone.matches(Regex("\\d{6,15}"))) throw ApiError(500, "手机号格式不正确")
        req.state.smsRequests[phone] = req.params - "phone"
        req.state.newSmsCode(phone)
        Reply(null, "验证码已发送")
    }

    post("account/register", signedIn = false) { req ->
        val phone = req.require("phone")
        val code = req.require("sms")
        val state = req.state
        if (state.smsCodes[phone] == null || state.smsCodes[phone] != code) throw ApiError(500, "验证码错误")
        state.smsCodes.remove(phone)
        val account = state.accountsByPhone[phone] ?: state.createAccount(phone)
        state.issueToken(account)
        state.session(account)
    }

    post("account/token") { req ->
        val accountId = req.long("accountId")
        if (accountId != null && accountId != req.account.id) throw ApiError(401, "登录已失效，请重新登录")
        req.state.session(req.account)
    }

    get("account/unique", signedIn = false) { req ->
        val name = req.require("account")
        if (req.state.accounts.values.any { it.account == name }) throw ApiError(500, "账号已存在")
        mapOf("account" to name, "unique" to true)
    }

    post("account/newAccount", signedIn = false) { req ->
        val phone = req.require("phone")
        val state = req.state
        val account = state.accountsByPhone[phone]
        if (account != null && state.users[account.userId]?.status != 98) throw ApiError(500, "该账号状态正常，无需重新注册")
        if (account != null) {
            state.revokeToken(account)
            state.accountsByPhone.remove(phone)
        }
        state.reviewRequests += phone
        Reply(mapOf("phone" to phone, "canRegister" to true), "可以重新注册该手机号")
    }

    post("phone/newAccount") { req ->
        val old = req.account
        val state = req.state
        state.revokeToken(old)
        state.accountsByPhone.remove(old.phone)
        val account = state.createAccount(old.phone)
        state.issueToken(account)
        state.session(account)
    }

    post("user/logout") { req ->
        val user = req.user
        user.status = 98
        req.state.revokeToken(req.account)
        mapOf("userId" to user.id, "status" to user.status)
    }

    delete("user/logout") { req ->
        val user = req.user
        if (user.status != 98) throw ApiError(500, "该账号无法恢复")
        user.status = 0
        req.state.selfJson(user)
    }
}
