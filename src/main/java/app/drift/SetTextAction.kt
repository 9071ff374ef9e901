/*
 * Writes the received tip into tvTip; the item must be a non-null String or the cast throws.
 */
package app.drift

import app.databinding.DriftBinding

class SetTextAction(private val fragment: DriftFragment) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        val tip = item as String
        (fragment.binding as DriftBinding).tvTip.text = tip
    }
}
