/*
 * A single eagerly created, process-wide holder for the update HTTP service and a context, both
 * null until callers set them.
 */
package update

import android.content.Context
import com.xuexiang.xupdate.proxy.IUpdateHttpService

class UpdateManager private constructor() {

    var httpService: IUpdateHttpService? = null

    var context: Context? = null

    companion object {
        private val instance = UpdateManager()

        @JvmStatic
        fun getInstance(): UpdateManager = instance
    }
}
