package app.upload

import android.content.Context

object ImageUploader {
    /** Where upload results are shown; set by the app at start. */
    var appContext: Context? = null

    interface UploadListener {
        fun onSuccess(paths: List<*>)

        fun onFailure(throwable: Throwable)
    }
}
