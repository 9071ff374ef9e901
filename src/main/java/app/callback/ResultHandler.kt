/*
 * Rx action that, only for kind 4, calls e5_2.d with the activity, RegisterTwoActivity and the
 * account under the key "account"; the result is ignored.
 */
package app.callback

import android.app.Activity
import com.amap.api.mapcore.util.e5_2
import com.lanvetra.xin.view.entry.register.RegisterTwoActivity
import rx.functions.Action1

class ResultHandler(private val kind: Int, private val activity: Activity, private val account: String) : Action1<Any?> {
    override fun call(result: Any?) {
        when (kind) {
            4 -> e5_2.d(activity, RegisterTwoActivity::class.java, "account" to account)
        }
    }
}
