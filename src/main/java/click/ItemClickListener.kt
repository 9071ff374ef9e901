/*
 * Reacts to a result by kind: kind 7 toasts and finishes the target activity, and other kinds do
 * nothing.
 */
package click

import android.app.Activity
import app.common.showToast
import rx.functions.Action1

class ItemClickListener(private val target: Any?, private val kind: Int) : Action1<Any?> {
    override fun call(result: Any?) {
        when (kind) {
            7 -> (target as Activity?)?.run {
                showToast(this, "发布成功")
                finish()
            }
        }
    }
}
