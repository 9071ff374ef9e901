/*
 * View contract for ImLoginPresenter that adds nothing beyond BaseView.
 */
package app.im.login

import app.base.BaseView

interface ImLoginView : BaseView
