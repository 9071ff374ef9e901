/*
 * Presenter for VisitorView that adds nothing to BasePresenter.
 */
package app.visitor

import app.base.BasePresenter

class VisitorPresenter : BasePresenter<VisitorView>()
