/*
 * A TUICallback that silently ignores both login success and login errors.
 */
package app.im.login

import com.tencent.qcloud.tuicore.interfaces.TUICallback

class EmptyLoginCallback : TUICallback() {
    override fun onSuccess() {}
    override fun onError(errorCode: Int, errorMessage: String?) {}
}
