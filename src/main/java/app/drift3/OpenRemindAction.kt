/*
 * Passes the drift's id under the key "id", with DriftRemindActivity's class, to e5_2.d.
 */
package app.drift3

import app.model.Drift
import com.amap.api.mapcore.util.e5_2
import com.lanvetra.xin.view.home.feature.bottle.DriftRemindActivity

class OpenRemindAction(private val adapter: DriftSelfAdapter, private val item: Drift) : () -> Unit {
    override fun invoke() {
        val context = adapter.context
        val id = item.id
        // With no context, the click does nothing.
        if (context != null) {
            e5_2.d(context, DriftRemindActivity::class.java, arrayOf<Pair<String, Any?>>(Pair("id", id)))
        }
    }
}
