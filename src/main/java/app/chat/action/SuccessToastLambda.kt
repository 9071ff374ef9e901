/*
 * Ignores its argument and shows a fixed "report succeeded" toast on the given context.
 */
package app.chat.action

import android.content.Context
import app.common.showToast

class SuccessToastLambda(private val context: Context) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        showToast(context, "举报成功")
    }
}
