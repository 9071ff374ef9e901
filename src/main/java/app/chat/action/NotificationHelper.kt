/*
 * Notification utilities: a check on this package's process importance, creation of a silent
 * notification channel, and a check of whether the app may post notifications. The permission
 * check uses NotificationManagerCompat from API 24, and below that reads a hidden AppOpsManager op
 * through reflection.
 */
package app.chat.action

import android.annotation.TargetApi
import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import java.lang.reflect.InvocationTargetException

object NotificationHelper {
    var channelId: String? = null
    var silentSender: String? = null

    // Returns false only while the last matching process of this package is foreground or visible
    fun isAppInForeground(application: Context): Boolean {
        val list = (application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
        // Starts at true, so when no running process has this package's name the method returns
        // true.
        var result = true
        for (proc in list) {
            if (proc.processName == application.packageName) {
                val imp = proc.importance
                result = !(imp == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || imp == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE)
            }
        }
        return result
    }

    /**
     * TargetApi only quiets lint; callers must check for API 26 themselves. The channel's name
     * equals its id, at default importance, with badge, sound, lights and vibration all off.
     */
    @TargetApi(
        Build.VERSION_CODES.O
    )
    fun createNotificationChannel2(id: String, ctx: Context) {
        val channel = NotificationChannel(id, id, NotificationManager.IMPORTANCE_DEFAULT)
        channel.setShowBadge(false)
        channel.setSound(null, null)
        channel.enableLights(false)
        channel.enableVibration(false)
        val nm = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        nm.createNotificationChannel(channel)
    }

    @Suppress("ReturnCount")
    fun isNotificationEnabled(ctx: Context?): Boolean {
        // A null context reports notifications as disabled.
        ctx ?: return false
        val pic = NotificationManagerCompat.from(ctx)
        // From API 24 the compat call gives the answer directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val enabled = pic.areNotificationsEnabled()
            return enabled
        }
        val mAppOps = ctx.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val appInfo = ctx.applicationInfo
        val pkg = ctx.applicationContext.packageName
        val uid = appInfo.uid
        try {
            // checkOpNoThrow and OP_POST_NOTIFICATION are hidden from the public SDK, so they are
            // reached by reflection.
            val appOpsClass = Class.forName(AppOpsManager::class.java.name)
            val checkOpNoThrowMethod = appOpsClass.getMethod(
                "checkOpNoThrow",
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java
            )
            val opField = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION")
            // The field is static, so the object passed to get is ignored.
            val value = opField.get(Int::class.javaObjectType) as Int
            // Only MODE_ALLOWED counts as enabled; any other mode returns false.
            return checkOpNoThrowMethod.invoke(
                mAppOps,
                value,
                uid,
                pkg
            ) as Int == AppOpsManager.MODE_ALLOWED
        } catch (error: ClassNotFoundException) {
        } catch (error: NoSuchMethodException) {
        } catch (error: NoSuchFieldException) {
        } catch (error: InvocationTargetException) {
        } catch (error: IllegalAccessException) {
        } catch (error: RuntimeException) {
        }
        // Any reflection failure falls through to here, so the method reports enabled when it
        // cannot tell.
        return true
    }
}
