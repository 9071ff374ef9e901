/*
 * Supplies one page per TagGroup, each page holding a UserTagGroupView wired to the shared remove
 * and add actions. Pages are keyed by their root view: instantiateItem returns it,
 * isViewFromObject compares against it and destroyItem removes it from the container. Every
 * created tag view is also appended to tagViews.
 */
package app.profile.tag

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.view.UserTagGroupView
import com.lanvetra.xin.view.home.mine.profile.tag.TagAddAction
import com.lanvetra.xin.view.home.mine.profile.tag.TagEditActivity
import com.lanvetra.xin.view.home.mine.profile.tag.TagRemoveAction
import app.model.TagGroup
import app.common.dpToPx

class TagPagerAdapter(context: TagEditActivity, private val tagGroups: List<TagGroup>,
                      private val onCancel: TagRemoveAction,
                      private val onSelect: TagAddAction) : PagerAdapter() {

    private val context: Context
    /**
     * Appended to on each instantiateItem; destroyItem leaves it unchanged, so a page built again
     * after being destroyed adds a second entry.
     */
    val tagViews: MutableList<UserTagGroupView> = ArrayList()

    init {
        this.context = context
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return tagGroups.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int):Any {
        val view = View.inflate(context, R.layout.pager_tag_group, null)
        val tagView = view.findViewById<UserTagGroupView>(R.id.tag_group)
        tagView.setPadding(0, 0, 0, dpToPx(20, context))
        tagView.cancelAction = onCancel
        tagView.selectAction = onSelect
        val tagGroup = tagGroups[position]

        val tags = tagGroup.tags
        // A group with null tags still gets a page, only without tags.
        if (tags != null) {
            tagView.setTags(1, tags)
        }
        container.addView(view)
        tagViews.add(tagView)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }
}
