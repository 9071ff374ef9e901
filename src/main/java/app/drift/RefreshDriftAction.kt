package app.drift

class RefreshDriftAction(private val presenter: DriftFragment) : () -> Unit {
    override fun invoke() {
        // Default bottles are inserted first, then the list reload is requested.
        presenter.insertDefaultBottles()
        presenter.presenter?.loadDriftList()
    }
}
