/*
 * Forwards a click on the drift area to the adapter's onDriftClick callback, when one is set.
 */
package app.drift2

import android.view.View
import app.model.DriftComment

class DriftClickHandler(val adapter: DriftRemindAdapter, val comment: DriftComment) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.onDriftClick?.invoke(comment)
    }
}
