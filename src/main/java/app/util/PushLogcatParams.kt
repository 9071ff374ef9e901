/*
 * Gathers device details into PushLogcatParams: Wi-Fi name and access point address, OS release,
 * proxy, root and emulator flags, network operator, language, model and maker.
 */
package app.util

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import java.io.File
import java.util.Locale

class PushLogcatParams(
    val wifiName: String,
    val wifiAddr: String,
    val sysVersion: String,
    val agent: Int?,
    val root: Int?,
    val simulator: Int?,
    val operator: String,
    val language: String,
    val deviceName: String,
    val deviceType: String,
)

@Suppress("DEPRECATION")
fun pushLogcatParams(): PushLogcatParams {
    val context = AppState.application
    /**
     * The Wi-Fi and telephony lookups can throw or return nothing; either way the field becomes an
     * empty string.
     */
    val wifi = try {
        (context?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager?)?.connectionInfo
    } catch (e: Exception) {
        null
    }
    val operator = try {
        (context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.networkOperatorName.orEmpty()
    } catch (e: Exception) {
        ""
    }
    /**
     * Each flag is 1 or 0. The flags come from a set http.proxyHost property, an su binary at one
     * of three paths, or a build fingerprint containing generic.
     */
    val proxy = if (System.getProperty("http.proxyHost").isNullOrBlank()) 0 else 1
    val root = if (listOf("/system/bin/su", "/system/xbin/su", "/sbin/su").any { File(it).exists() }) 1 else 0
    val simulator = if (Build.FINGERPRINT.contains("generic")) 1 else 0
    return PushLogcatParams(
        wifi?.ssid.orEmpty(),
        wifi?.bssid.orEmpty(),
        Build.VERSION.RELEASE.orEmpty(),
        proxy,
        root,
        simulator,
        operator,
        Locale.getDefault().language,
        Build.MODEL.orEmpty(),
        Build.MANUFACTURER.orEmpty(),
    )
}
