/*
 * Entry points for acting on another user: an action menu and a bomb-throw flow. showUserMenu
 * rejects official and own accounts, builds items from the source and config, and hands the choice
 * to UserActionMenuAction. showBoomThrow checks relative credit values, then sends banWord from
 * BoomThrowDialog's action and passes the result to BombBanAction.
 */
package app.chat.action

import android.content.Context
import app.base.BaseActivity
import app.common.showListPopup
import app.common.showRemindDialog
import app.common.showToast
import app.model.UserProfile2
import app.prefs.UserCache
import app.util.AppUtils
import api.ApiClient
import app.common.subscribe
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.boom.BoomThrowDialog
import com.ralvebex.base.model.RemindInfo

object UserActionHelper {

    @JvmStatic
    fun showUserMenu(activity: BaseActivity<*, *, *>?, user: UserProfile2?, source: String, callback: ((Int) -> Unit)?) {
        // With a null user or null activity nothing happens and callback is never invoked.
        if (user != null) {
            // The comparisons use == true, so null isOffice or isSelf counts as false.
            if (user.isOffice == true) {
                showToast(UserActionHelper, "官方账号")
            } else if (user.isSelf == true) {
                showToast(UserActionHelper, "无法对自己操作")
            } else {
                if (activity != null) {
                    val menuItems = ArrayList<String>()
                    menuItems.add("赠送礼物")
                    if (source == "chat") {
                        menuItems.add("昵称备注")
                    }
                    if (AppConfig.getFunctionControl2().showGiveVip == true) {
                        menuItems.add("赠送会员")
                    }
                    // The remaining count comes from the cached user, or 0 without one; a count of
                    // 3 appends "(剩余3次)".
                    val banWordItem = activity.getString(R.string.text_ban_word) + "(剩余" + (UserCache.get()?.banWordCount ?: 0) + "次)"
                    menuItems.add(banWordItem)
                    val reportItem = activity.getString(R.string.text_report)
                    menuItems.add(reportItem)
                    val blackItem = activity.getString(R.string.text_pull_black)
                    menuItems.add(blackItem)

                    // Item positions shift with the optional entries: ban is index 1 outside chat
                    // with VIP hidden, and index 3 in chat with VIP shown.
                    val items = menuItems.toTypedArray()
                    showListPopup(activity, items, UserActionMenuAction(activity, user, callback))
                }
            }
        }
    }

    @JvmStatic
    fun showBoomThrow(context: Context?, user: UserProfile2, callback: ((Int) -> Unit)?) {
        if (context != null) {
            // A target above twice the own value is refused. With own value 50, a target of 101 is
            // refused and 100 is allowed. Missing values count as 0, so with no cached user any
            // positive target value is refused.
            if ((user.creditValue ?: 0) > (UserCache.get()?.creditValue ?: 0) * 2) {
                showRemindDialog(context, RemindInfo("Ta的阳光活力值远高于你\n你无法对Ta丢炸弹"), null, UserActionHelper.EmptyAction)
            } else {
                // banWord is only sent from the lambda given to the dialog, not when the dialog
                // opens.
                val dialog = BoomThrowDialog(context) {
                    val api = ApiClient.getInstance()
                    subscribe(api.banWord(user.id), null, BombBanAction(context, user, callback))
                }
                AppUtils.showCenterPopup(context, dialog, true)
            }
        }
    }

    /**
     * No-op action for the remind dialog, so dismissing the refusal has no further effect.
     */
    object EmptyAction : Function0<Unit> {
        override fun invoke() {
        }
    }
}
