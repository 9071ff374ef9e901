/*
 * Takes an image path and shows a loading dialog. Users already marked real then have the image
 * uploaded to their album. Other users get face-verification parameters fetched for the image and
 * the Tencent cloud face SDK started with them. The dialog is held through a WeakReference stored
 * on the loading-dialog helper, so later steps, including SDK login failure, can dismiss it. The
 * SDK must finish logging in through initSdk before startWbFaceVerifySdk runs, and the result goes
 * to ResultCallbackAdapter along with the order number.
 */
package valvonor.verify

import android.os.Bundle
import api.ApiClient
import app.common.logDebug
import app.common.showToast
import app.common.subscribeRequest
import app.dispatch.ResultCallbackAdapter
import app.prefs.UserCache
import app.util.LoadingDialogHelper as LoadingDialogHolder
import com.lxj.xpopup.core.PopupInfo
import com.lanvetra.xin.view.home.mine.profile.album.AlbumEditActivity
import com.lanvetra.xin.view.home.mine.real.ValvoNorActivity
import com.ralvebex.base.view.dialog.LoadingDialog
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus
import java.lang.ref.WeakReference

class ValvoNorPathHandler(val activity: ValvoNorActivity) : (String) -> Unit {

    override fun invoke(path: String) {
        // Replace any loading dialog that is still showing with a fresh one
        LoadingDialogHolder.dialogRef?.get()?.dismiss()
        // Only a weak reference is stored, so every later use goes through get() and tolerates the
        // dialog having been collected.
        val dialogRef = WeakReference(LoadingDialog(activity))
        LoadingDialogHolder.dialogRef = dialogRef
        dialogRef.get()?.let {
            it.popupInfo = PopupInfo()
            it.show()
        }
        // Verified users skip face checking. The lambda passed second dismisses this dialog, and
        // on success the returned user replaces the cache and the album editor opens in place of
        // this screen.
        if (UserCache.isReal()) {
            subscribeRequest(
                ApiClient.getInstance().addAlbum(path), { dialogRef.get()?.dismiss() },
                success = {
                    UserCache.update(it)
                    AlbumEditActivity.Launcher.start(activity)
                    activity.finish()
                }
            )
        } else {
            // The server returns per-request face parameters, which are copied field by field into
            // the SDK input together with GRADE mode and the activity's keyBlob.
            subscribeRequest(
                ApiClient.getInstance().getFaceParam(path), { dialogRef.get()?.dismiss() },
                success = { faceInfo ->
                    val inputData = WbCloudFaceVerifySdk.InputData(
                        faceInfo.faceId,
                        faceInfo.orderNo,
                        faceInfo.appId,
                        faceInfo.version,
                        faceInfo.nonce,
                        faceInfo.userId,
                        faceInfo.sign,
                        FaceVerifyStatus.Mode.GRADE,
                        activity.keyBlob
                    )
                    val bundle = Bundle()
                    bundle.putSerializable("inputData", inputData)
                    bundle.putString("customerTipsInLive", "请按照指示进行图片人脸比对")
                    bundle.putString("customerTipsInUpload", "请按照指示进行图片人脸比对")
                    WbCloudFaceVerifySdk.getInstance().initSdk(
                        activity,
                        bundle,
                        object : WbCloudFaceVerifyLoginListener {
                            // Verification starts only after SDK login succeeds. The result
                            // callback gets an empty order number when the server sent none.
                            override fun onLoginSuccess() {
                                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(
                                    activity,
                                    ResultCallbackAdapter(activity, faceInfo.orderNo ?: "")
                                )
                            }

                            // This dismisses whatever dialog the helper currently holds, which may
                            // be newer than the one created above.
                            override fun onLoginFailed(error: WbFaceError?) {
                                LoadingDialogHolder.dialogRef?.get()?.dismiss()
                                showToast(this, "人脸核对SDK登录失败")
                                // Parameter errors are logged apart from other failures. A null
                                // error falls to the else branch, where safe calls log null for
                                // code and description.
                                if (error != null && "WBFaceErrorDomainParams" == error.domain) {
                                    logDebug(
                                        this,
                                        "dev_i",
                                        "传入参数有误！" + error.code + error.desc
                                    )
                                } else {
                                    logDebug(
                                        this,
                                        "dev_i",
                                        "登录刷脸sdk失败！" + error?.code + error?.desc
                                    )
                                }
                            }
                        })
                })
        }
    }
}
