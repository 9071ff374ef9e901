package presenter

import app.base.BaseView

interface EditView : BaseView {
    fun finish()
}
