/*
 * Runs a person-page action, chosen by a numeric code, against the given activity.
 */
package home.person

import com.lanvetra.xin.view.home.index.person.PersonActivity
import gift.GiftDialog

/**
 * 个人页操作处理
 */
class PersonMenuHandler(val activity: PersonActivity) : (Any?) -> Unit {
    override fun invoke(action: Any?) {
        // The argument must be a non-null Number. Its integer value picks the branch: 3 opens the
        // gift dialog for the shown user. 1 reloads user info, using id 0 when no user is set, but
        // only if the presenter is a PersonAlbumPresenter. 2 closes the page. Any other code does
        // nothing.
        val i=(action as Number).toInt()
        with(activity){
            when(i){
                3->{
                    user?.let { GiftDialog(it, "person").show(supportFragmentManager, "person") }
                }

                1 -> {
                    (presenter as? PersonAlbumPresenter)?.loadUserInfo(user?.id?:0L)
                }

                2 -> {
                    finish()
                }
            }
        }
    }

}
