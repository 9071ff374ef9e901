/*
 * onLoad branches on the cached user. When isGirl is true, it fetches a random prompt and
 * ThrowBottleAction shows the throw dialog. Otherwise it opens the first non-null slot in
 * fragment.bottles, or refreshes the bottles when every slot is null.
 */
package app.drift

import api.ApiClient
import app.callback.LoadCallback
import app.common.subscribeWithHandlers
import app.prefs.UserCache

class DriftLoadCallback(private val fragment: DriftFragment) : LoadCallback {
    override fun onStart() = Unit

    override fun onLoad() {
        if (UserCache.get()?.isGirl == true) {
            // 女生：获取随机提示语后弹出扔瓶子对话框
            ApiClient.getInstance().driftFirstRandom()
                .subscribeWithHandlers(onNext = ThrowBottleAction(fragment))
        } else {
            val index = fragment.bottles.indexOfFirst { it != null }
            if (index >= 0) {
                fragment.onBottleClick(index)
            } else {
                fragment.refreshBottles()
            }
        }
    }
}
