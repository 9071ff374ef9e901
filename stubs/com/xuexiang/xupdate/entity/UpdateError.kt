// working replacement for XUpdate (com.xuexiang.xupdate): the update error message table
package com.xuexiang.xupdate.entity

import android.content.Context
import android.util.SparseArray
import com.lanvetra.xin.R

/**
 * Unlike XUpdate's, a Throwable with an error code, this class cannot be created.
 */
class UpdateError private constructor() {

    companion object {
        private val messages = SparseArray<String>()

        @JvmStatic
        fun init(context: Context) {
            messages.put(2000, context.getString(R.string.xupdate_error_check_net_request))
            messages.put(2002, context.getString(R.string.xupdate_error_check_no_network))
            messages.put(2004, context.getString(R.string.xupdate_error_check_no_new_version))
            messages.put(4000, context.getString(R.string.xupdate_error_download_failed))
            messages.put(5000, context.getString(R.string.xupdate_error_install_failed))
        }
    }
}
