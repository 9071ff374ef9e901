/*
 * Takes the saved profile, stores it in UserCache, shows a success toast and then finishes the tag
 * editing activity.
 */
package app.profile.tag

import app.common.showToast
import app.model.UserProfile2
import app.prefs.UserCache
import com.lanvetra.xin.view.home.mine.profile.tag.TagEditActivity

class TagSaveAction(private val activity: TagEditActivity) : Function1<UserProfile2, Unit> {
    override fun invoke(p1: UserProfile2) {
        UserCache.update(p1)
        activity.showToast("编辑成功")
        activity.finish()
    }
}
