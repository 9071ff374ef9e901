/*
 * Click handler that launches FeedPublishActivity through its Launcher with the fragment's
 * context, passed even when null.
 */
package app.mine

import android.view.View

import com.lanvetra.xin.view.home.dynamic.publish.FeedPublishActivity

internal class OpenFeedPublishAction(val owner: MineFragment) : (View) -> Unit {

    override fun invoke(v: View) {
        FeedPublishActivity.Launcher.start(owner.context)
    }

}
