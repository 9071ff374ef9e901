// wrapper handing on to AndroidX Core (NotificationCompat.Builder under its obfuscated name: v the template, d the title, e a flag, g the content intent, a build)
package c0

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

class m_2(context: Context, channelId: String) {
    private val builder = NotificationCompat.Builder(context, channelId)
    val v = Notification()
    var g: PendingIntent? = null

    fun d(title: CharSequence?): m_2 {
        builder.setContentTitle(title)
        return this
    }

    fun e(flag: Int, value: Boolean) {
        v.flags = if (value) v.flags or flag else v.flags and flag.inv()
    }

    fun a(): Notification {
        builder.setSmallIcon(v.icon).setWhen(v.`when`).setDefaults(v.defaults).setContentIntent(g)
        val notification = builder.build()
        notification.flags = notification.flags or v.flags
        return notification
    }
}
