/*
 * Presenter for CommentView with no behavior beyond what BasePresenter provides.
 */
package app.lawn.comment

import app.base.BasePresenter

class CommentPresenter : BasePresenter<CommentView>()
