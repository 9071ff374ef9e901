/*
 * Callback that ignores its argument and makes the activity reload its list.
 */
package app.play

import com.lanvetra.xin.view.home.feature.play.self.PlaySelfActivity

/** 让页面重新加载列表。 */
class PlaySelfReloader(private val activity: PlaySelfActivity) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        activity.loadPlaySelfList()
    }
}
