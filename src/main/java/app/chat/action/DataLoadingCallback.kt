/*
 * Saves the loaded tag groups into AppConfig.tagGroups, calls b on the dialog held by
 * AppUtils.loadingDialogRef when one is present, and forwards the stored list to the wrapped
 * callback. An empty list is still stored and forwarded.
 */
package app.chat.action

import app.model.TagGroup
import app.util.AppUtils
import com.lxj.xpopup.core.BasePopupView
import com.ralvebex.base.view.dialog.LoadingDialog

class DataLoadingCallback(private val callback: (List<TagGroup>) -> Unit) :
    (List<TagGroup>) -> Unit {

    override fun invoke(it: List<TagGroup>) {
        AppConfig.tagGroups = it
        val dialog = AppUtils.loadingDialogRef?.get() as LoadingDialog?
        val popupView: BasePopupView? = dialog
        popupView?.b()
        callback.invoke(AppConfig.tagGroups)
    }

}
