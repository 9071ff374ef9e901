// working replacement for XUpdate (com.xuexiang.xupdate): the default download cache directory
package storage

import java.io.File
import updater.Updater

object CacheDirs {
    @JvmStatic
    fun defaultPath(): String {
        val context = Updater.appContext()
        val base = context.externalCacheDir ?: context.cacheDir
        return File(base, "xupdate").absolutePath
    }
}
