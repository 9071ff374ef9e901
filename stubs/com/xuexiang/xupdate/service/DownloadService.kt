// working replacement for XUpdate (com.xuexiang.xupdate): the download service
package com.xuexiang.xupdate.service

import android.app.Service
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.IBinder
import com.xuexiang.xupdate.entity.UpdateEntity
import download.DownloadListener
import download.FileDownloader
import updater.UpdateState

class DownloadService : Service() {

    inner class DownloadBinder : Binder() {
        /**
         * XUpdate downloads via the entity's HTTP service; this binder uses the given downloader,
         * then unbinds and stops.
         */
        fun start(downloader: FileDownloader, entity: UpdateEntity, listener: DownloadListener, connection: ServiceConnection) {
            UpdateState.updatingMap[""] = true
            downloader.download(entity, listener, Runnable {
                UpdateState.updatingMap[""] = false
                d = false
                try {
                    applicationContext.unbindService(connection)
                } catch (e: IllegalArgumentException) {
                }
                stopSelf()
            })
        }
    }

    private val binder = DownloadBinder()

    override fun onBind(intent: Intent?): IBinder = binder

    companion object {
        @JvmField
        var d: Boolean = false
    }
}
