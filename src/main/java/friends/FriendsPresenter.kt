package friends

import app.base.BasePresenter
import app.base.BaseView

/** The friends list presenter as app.dispatch.ResultCallbackAdapter's refresh sees it; the screen itself is not in this tree. */
abstract class FriendsPresenter : BasePresenter<BaseView>() {
    abstract fun loadData(page: Int)
}
