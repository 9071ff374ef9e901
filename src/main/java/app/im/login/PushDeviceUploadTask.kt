/*
 * Reports device and environment details to the server and records a successful report in
 * AppSettings. pushDeviceUploadTask first suspends, then gathers values from pushLogcatParams,
 * UTDevice, AppConfig and AppUtils, and sends them in one toPushLogcat call. PushDeviceUploadTask
 * wraps this as a suspend function of a CoroutineScope.
 */
package app.im.login

import api.ApiClient
import app.chat.action.AppConfig
import app.common.joinNonBlank
import app.common.logWithCallback
import app.prefs.AppSettings
import app.util.AppUtils
import app.util.pushLogcatParams
import com.lanvetra.xin.App
import com.ut.device.UTDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/** 延迟 2 秒后上报推送设备参数，成功后记录已上报 */
suspend fun pushDeviceUploadTask() {
    delay(2000)
    val deviceParams = pushLogcatParams()
    ApiClient.instance
        .toPushLogcat(
            deviceParams.wifiName,
            deviceParams.wifiAddr,
            null,
            deviceParams.sysVersion,
            deviceParams.agent,
            deviceParams.root,
            deviceParams.simulator,
            deviceParams.operator,
            deviceParams.language,
            deviceParams.deviceName,
            deviceParams.deviceType,
            UTDevice.getUtdid(App.getInstance()),
            AppConfig.albumSummary,
            joinNonBlank(",", AppUtils.romSizeLabel().toList()),
            AppConfig.cachedFingerprint,
            AppUtils.romTotalBytes(),
        )
        .logWithCallback(null) {
            // This runs only on success, so a failed upload leaves the push-device flag unset.
            AppSettings.setPushDevice()
        }
}

class PushDeviceUploadTask(private val job: Job?) : suspend (CoroutineScope) -> Unit {
    /**
     * Both the scope and the stored job are ignored; the call simply runs the upload.
     */
    override suspend fun invoke(scope: CoroutineScope) = pushDeviceUploadTask()
}
