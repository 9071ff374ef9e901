/*
 * Presenter over a plain BaseView that adds nothing to BasePresenter.
 */
package app.profile

import app.base.BasePresenter
import app.base.BaseView

class ProfilePresenter : BasePresenter<BaseView>()
