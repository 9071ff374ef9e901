/*
 * Download listener for UpdateAppDialog. It mirrors progress on the mProgress bar and, on finish,
 * hands the file to the package installer through the app's FileProvider. On error it resets the
 * bar and shows a toast. Both endings call b.
 */
package dialog.actions

import android.content.Intent
import android.widget.ProgressBar
import androidx.core.content.FileProvider
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.UpdateAppDialog
import download.DownloadListener
import java.io.File

class UpdateAppClickListener(private val dialog: UpdateAppDialog) : DownloadListener {

    /**
     * Looked up on every access, so it is null whenever the dialog has no mProgress view.
     */
    private val progressBar: ProgressBar?
        get() = dialog.findViewById(R.id.mProgress)

    override fun onStart() {
        progressBar?.progress = 0
    }

    override fun onProgress(progress: Float, total: Long) {
        // Scaled by 100 and rounded: 0.427 gives 43.
        progressBar?.progress = Math.round(progress * 100)
    }

    override fun onFinished(file: File?) {
        dialog.b()
        // A null file ends the download without opening an installer.
        if (file == null) return
        // The authority is the package name plus .fileprovider and must match a provider declared
        // in the manifest. The read-grant flag lets the installer open the content URI.
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(FileProvider.getUriForFile(dialog.context, dialog.context.packageName + ".fileprovider", file), "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // A failing start, for example when no activity can handle the intent, is printed and
        // dropped.
        try {
            dialog.context.startActivity(intent)
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    override fun onError(error: Throwable) {
        progressBar?.progress = 0
        android.widget.Toast.makeText(dialog.context, R.string.xupdate_error_download_failed, android.widget.Toast.LENGTH_SHORT).show()
        dialog.b()
    }
}
