/*
 * Saves the loaded tags into AppConfig.recommendTags, calls b on the dialog held by
 * AppUtils.loadingDialogRef when one is present, and forwards the stored list to the wrapped
 * callback. An empty list is still stored and forwarded.
 */
package app.chat.action

import app.model.SelectableTag
import app.util.AppUtils
import com.lxj.xpopup.core.BasePopupView
import com.ralvebex.base.view.dialog.LoadingDialog

class LoadingListCallback(private val callback: (List<SelectableTag>) -> Unit) :
    (List<SelectableTag>) -> Unit {

    override fun invoke(it: List<SelectableTag>) {
        AppConfig.recommendTags = it
        val dialog = AppUtils.loadingDialogRef?.get() as LoadingDialog?
        val popupView: BasePopupView? = dialog
        popupView?.b()
        callback.invoke(AppConfig.recommendTags)
    }

}
