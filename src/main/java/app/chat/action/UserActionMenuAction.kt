/*
 * Handles a choice from a user's action menu by matching the selected text against resource
 * strings or fixed labels. The ban-word label uses contains and the others use exact equality.
 * Each branch opens a dialog, popup or activity, or reports back through the optional callback
 * with a code: 3 for the gift option and 2 after a successful block. Blocking first asks for
 * confirmation, then calls the addBlack API; only on success does it add the user to the Tencent
 * IM blacklist, show a toast and call back.
 */
package app.chat.action

import api.ApiClient
import app.base.BaseActivity
import app.common.showRemindDialog
import app.common.showToast
import app.common.subscribe
import app.model.UserProfile2
import app.util.AppUtils
import com.amap.api.mapcore.util.CommonHelper
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.EditNickRemarkDialog
import com.lanvetra.xin.custom.dialog.vip.VipDialog
import com.lanvetra.xin.view.report.user.ReportUserActivity
import com.ralvebex.base.model.RemindInfo
import com.tencent.imsdk.v2.V2TIMManager

class UserActionMenuAction(
    private val context: BaseActivity<*, *, *>,
    private val user: UserProfile2, private val callback: ((Int) -> Unit)?,
) : (Int, String) -> Unit {

    override fun invoke(position: Int, s: String) {
        val banWord = context.getString(R.string.text_ban_word)
        // contains also matches labels that only include the ban-word text, and this check runs
        // first, so it wins over every later branch.
        val match = s.contains(banWord)
        if (match) {
            UserActionHelper.showBoomThrow(context, user, callback)
        } else if (s == "昵称备注") {
            AppUtils.showCenterPopup(
                context,
                EditNickRemarkDialog(context, user.id), true
            )
        } else if (s == "赠送会员") {
            // A null nick shows as empty quotes in the confirmation text.
            val text = "确定要赠送 '${user.nick ?: ""}' 会员权益？"
            showRemindDialog(
                context, RemindInfo(text), cancel = null, success = {
                    val dialog = VipDialog(context, giveUser = user)
                    AppUtils.showCenterPopup(context, dialog, true)
                })
        } else if (s == "赠送礼物") {
            // No dialog opens here; the caller handles code 3.
            callback?.invoke(3)
        } else if (s == context.getString(R.string.text_report)) {
            CommonHelper.startActivity(context, ReportUserActivity::class.java, arrayOf<Pair<String, Any?>>("user" to user))
        } else if (s == context.getString(R.string.text_pull_black)) {
            // The IM blacklist result goes to a new CommonHelper instance, and the toast and
            // callback run without waiting for it.
            showRemindDialog(
                context, RemindInfo("你确定要拉黑Ta"), cancel = null, success = {
                    subscribe(
                        ApiClient.instance.addBlack(user.id),
                        errCallback = null,
                        sureCallback = {
                            V2TIMManager.getFriendshipManager()
                                .addToBlackList(listOf(AppUtils.toImUserId(user.id)), CommonHelper())
                            showToast(context, "拉黑成功")
                            callback?.invoke(2)
                        })
                })
        }

    }

}
