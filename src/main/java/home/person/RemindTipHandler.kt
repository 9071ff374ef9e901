/*
 * Puts a ChatTip's text into the person page's tip view and decides what the tip does. A tip with
 * canChat set gets a click handler that opens chat. Otherwise its tipType picks an action that
 * runs at once: the violation-score dialog, the gift dialog, or a remind dialog.
 */
package home.person

import app.common.setOnClickHandler
import app.common.showRemindDialog
import app.databinding.ActivityPersonBinding as PersonBinding
import app.model.ChatTip
import app.prefs.UserCache
import app.util.AppUtils
import com.lanvetra.xin.custom.dialog.ReportScoreDialog
import com.lanvetra.xin.view.home.index.person.PersonActivity
import com.ralvebex.base.model.RemindInfo
import gift.GiftDialog

/**
 * 提示
 */
class RemindTipHandler(val activity: PersonActivity) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        // A null tip, null content or blank content returns without touching the view.
        val tip = data as ChatTip?
        tip?.content?.let {
            if (!it.isBlank()) {
                with(activity) {
                    val text=tip.content
                    val textView=(binding as PersonBinding).tvTip
                    textView.text = text
                    if (tip.canChat) {
                            textView.setOnClickHandler(OpenChatHandler(this))
                        }
                    else {
                        // Type "违规值" shows ReportScoreDialog for the cached user, if there is one.
                        // "礼物" opens GiftDialog for the page's user. Any other non-empty type is
                        // shown as remind text, and a null or empty type does nothing.
                        when (tip.tipType) {
                            "违规值" -> {
                                val user = UserCache.get()
                                if (user != null) {
                                    AppUtils.showCenterPopup(this, ReportScoreDialog(this,user), true)
                                }
                            }
                            "礼物"->{
                                // Inside run, this is the page user, so the dialog receives the
                                // user while supportFragmentManager still resolves to the
                                // activity.
                                this.user?.run {
                                    GiftDialog(
                                        this, "person"
                                    ).show(supportFragmentManager, "person")
                                }
                            }
                            else -> {
                                tip.tipType?.let {
                                    if (it.isNotEmpty()) {
                                        showRemindDialog(this, RemindInfo(it),null,NoOpAction)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
