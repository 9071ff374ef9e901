package friends

import app.base.BaseFragment
import app.base.BaseView
import app.databinding.FriendsBinding

/** The friends list screen as app.dispatch.ResultCallbackAdapter's refresh sees it: a page and a FriendsPresenter. */
abstract class FriendsFragment : BaseFragment<FriendsBinding, BaseView, FriendsPresenter>(true) {
    @JvmField var page = 0
}
