/*
 * Stores the received strings as the activity's messages and starts a new ZensaZoTimer, which
 * cycles through them in the text switcher.
 */
package app.zensazo

import com.lanvetra.xin.view.home.mine.zensazo.ZensaZoActivity

class PanelListAction(private val activity: ZensaZoActivity) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        val msgList = item as List<String>
        activity.messages = msgList
        with(activity) {
            countDownTimer = ZensaZoTimer(this)
            countDownTimer?.start()
        }
    }
}
