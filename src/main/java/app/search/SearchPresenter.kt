/*
 * Presenter for SearchView that adds nothing to BasePresenter.
 */
package app.search

import app.base.BasePresenter

class SearchPresenter : BasePresenter<SearchView>()
