/*
 * Starts an app update as soon as the popup is created. It builds a manual-mode UpdateEntity from
 * the shared updater's HTTP service and the version's URL. It then either starts and binds the
 * download service or opens the URL in a browser. A static running flag and the shared update
 * state block a second run while one is active.
 */
package com.lanvetra.xin.custom.dialog

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.widget.ProgressBar
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetra.xin.R
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.service.DownloadService
import dialog.actions.UpdateAppClickListener
import download.DownloadConnection
import app.model.UpdateInfo
import storage.CacheDirs
import updater.UpdateState
import updater.Updater

@SuppressLint("ViewConstructor")
class UpdateAppDialog(context: Context?, val version: UpdateInfo) : CenterPopupView(context) {

    private var progressBar: ProgressBar? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_update_app

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_title).text = version.newVersion

        progressBar = findViewById(R.id.mProgress)
        val updater = Updater.get()
        val httpService = updater.httpService
        val downloader = updater.downloader
        // Prefers the external cache directory and falls back to the internal cache when there is
        // none; an empty path is later replaced by CacheDirs.defaultPath().
        var apkCacheDir = context.externalCacheDir?.absolutePath ?: context.cacheDir.absolutePath
        if (context == null) {
            throw NullPointerException("[UpdateManager.Builder] : context == null")
        }
        if (httpService == null) {
            throw NullPointerException("[UpdateManager.Builder] : updateHttpService == null")
        }
        if (TextUtils.isEmpty(apkCacheDir)) {
            apkCacheDir = CacheDirs.defaultPath()
        }

        val listener = UpdateAppClickListener(this)
        // 已在下载或正在提示更新时不再重复开始
        if (DownloadService.d || UpdateState.updatingMap[""] == true || UpdateState.promptingMap[""] == true) {
            UpdateState.onUpdateError()
            return
        }

        val entity = UpdateEntity().setDownloadUrl(version.updateUrl)
        entity.setApkCacheDir(apkCacheDir)
        entity.setIsAutoMode(false)
        entity.setIUpdateHttpService(httpService)
        if (downloader == null) {
            return
        }

        val downloadUrl = entity.downloadUrl
        // Only the last path segment is tested. A URL ending in app.apk is downloaded and one
        // ending in notes.html goes to the browser. A URL that matches neither, or an empty one,
        // also takes the download path because it is not a page.
        val isApkUrl = !TextUtils.isEmpty(downloadUrl) &&
            downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1).endsWith(".apk")
        val isPageUrl = if (!TextUtils.isEmpty(downloadUrl)) {
            val fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1)
            fileName.contains(".htm") || fileName.contains(".shtm")
        } else {
            false
        }

        if (isApkUrl || !isPageUrl) {
            val connection = DownloadConnection(downloader, entity, listener)
            val intent = Intent(Updater.appContext(), DownloadService::class.java)
            // Starting the service before binding keeps it running after the connection is
            // unbound; the flag set next makes the guard above block later calls.
            Updater.appContext().startService(intent)
            Updater.appContext().bindService(intent, connection, Context.BIND_AUTO_CREATE)
            DownloadService.d = true
        } else {
            // 网页地址交给浏览器打开
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(entity.downloadUrl))
            var opened = false
            if (Updater.appContext().packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                try {
                    // NEW_TASK is required because the activity is started from the application
                    // context, not from an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    Updater.appContext().startActivity(intent)
                    opened = true
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            // For a forced update the listener is never told the flow finished, even after the
            // browser opens.
            if (opened && !entity.isForce) {
                listener.onFinished(null)
            }
        }
    }
}
