// working replacement for XUpdate (com.xuexiang.xupdate): the update-in-progress state
package updater

import android.util.Log

object UpdateState {
    val updatingMap: MutableMap<String, Boolean> = HashMap()
    val promptingMap: MutableMap<String, Boolean> = HashMap()

    fun onUpdateError() {
        Log.w("Updater", "update already in progress")
    }
}
