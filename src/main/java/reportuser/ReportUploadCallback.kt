/*
 * Once uploads finish, joins the uploaded paths with commas and files the user report, telling the
 * presenter's view on success or showing a failure toast.
 */
package reportuser

import api.ApiClient
import app.common.cachedRequest
import app.common.showToast

class ReportUploadCallback(
    private val id: Long,
    private val reason: String,
    private val banWord: Boolean,
    private val presenter: ReportUserPresenter
) : (Any?) -> Unit {
    override fun invoke(paths: Any?) {
        // paths must be a List; each entry is turned into a string, so [a, b] becomes "a,b".
        val media = (paths as List<*>).joinToString(",")
        cachedRequest(ApiClient.getInstance().reportUser(id, reason, media, banWord))
            .subscribe({ presenter.view?.onReportSuccess() }, {
                it.printStackTrace()
                showToast("举报失败")
            })
    }
}
