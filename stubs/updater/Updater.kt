// working replacement for XUpdate (com.xuexiang.xupdate): the updater singleton, set up by update.UpdateManager
package updater

import android.content.Context
import com.xuexiang.xupdate.proxy.IUpdateHttpService
import download.FileDownloader
import update.UpdateManager

class Updater private constructor() {

    val httpService: IUpdateHttpService?
        get() = UpdateManager.getInstance().httpService

    var downloader: FileDownloader? = FileDownloader()

    companion object {
        private val instance = Updater()

        @JvmStatic
        fun get(): Updater = instance

        @JvmStatic
        fun appContext(): Context {
            val context = UpdateManager.getInstance().context
                ?: throw IllegalStateException("UpdateManager.context is not set")
            return context.applicationContext ?: context
        }
    }
}
