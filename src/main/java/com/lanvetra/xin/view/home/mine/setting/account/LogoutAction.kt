/*
 * Sends the logout request through ApiClient when invoked and hands the response to an
 * AccountDeleteHandler bound to the activity.
 */
package com.lanvetra.xin.view.home.mine.setting.account

import account.AccountDeleteHandler
import api.ApiClient
import app.common.subscribe

class LogoutAction(val activity: AccountActivity) : () -> Unit {
    override fun invoke() {
        //注销请求
        subscribe(
            ApiClient.getInstance().logoutUser(),
            null,
            AccountDeleteHandler(activity)
        )
    }
}
