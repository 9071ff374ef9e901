/*
 * Stateless click action that passes MoreSelectConversationActivity to e5_2.d, using the clicked
 * view's context.
 */
package dialog.actions

import android.view.View
import com.amap.api.mapcore.util.e5_2
import com.lanvetra.xin.view.home.message.conversation.MoreSelectConversationActivity

internal object DeleteChatClick : (View) -> Unit {
    override fun invoke(view: View) {
        e5_2.d(view.context, MoreSelectConversationActivity::class.java)
    }
}
