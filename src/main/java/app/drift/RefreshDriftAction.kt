/*
 * Resets the bottles to their defaults, then asks the presenter for a fresh list.
 */
package app.drift

class RefreshDriftAction(private val fragment: DriftFragment) : () -> Unit {
    override fun invoke() {
        fragment.insertDefaultBottles()
        fragment.presenter?.loadDriftList()
    }
}
