package androidx.lifecycle

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.util.ActivityTracker

class w_2 private constructor() {
    fun l() {
        val activity = ActivityTracker.currentActivity ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    companion object {
        @JvmField
        val e = w_2()
    }
}
