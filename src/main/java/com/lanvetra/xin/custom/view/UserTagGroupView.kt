/*
 * Lays out selectable user tags in a wrapping flow and caps how many can be selected. allTags is
 * the source list, and its order must match the child views one to one: setTags rebuilds both
 * together, and removeTag removes the same index from each. The callbacks are copied onto each
 * UserTagView when it is created.
 */
package com.lanvetra.xin.custom.view

import android.content.Context
import android.util.AttributeSet
import com.nex3z.flowlayout.FlowLayout
import app.common.showToast
import app.model.SelectableTag
import app.common.dpToPx
import ui.widget.UserTagView

class UserTagGroupView(context: Context, attr: AttributeSet?) : FlowLayout(context, attr) {
    var selectAction: ((SelectableTag) -> Unit)? = null
    var cancelAction: ((SelectableTag) -> Unit)? = null
    var numChangeAction: (() -> Unit)? = null
    /**
     * When set, this count is used instead of counting the selected tags in allTags.
     */
    var selectNum: Int? = null

    var allTags = mutableListOf<SelectableTag>()

    val maxCount = 10

    fun addTagView(userTag: SelectableTag, type: Int) {
        val v = UserTagView(context, userTag, type)
        // The actions are copied at creation, so they must be assigned before setTags; changing
        // them later does not reach existing tag views.
        v.selectAction = selectAction
        v.cancelAction = cancelAction
        v.canClick = {
            //在点击的时候显示选择了多少个标签
            val selectCount = selectNum ?: allTags.count {
                it.selected == true
            }
            val canSelect = maxCount > selectCount
            if (!canSelect) {
                v.showToast("最多可选择 $selectCount 个标签")
            }
            canSelect
        }
        v.deleteClick = { tag ->
            removeTag(tag)
            cancelAction?.invoke(tag)
        }

        addView(v)
    }

    fun removeTag(userTag: SelectableTag) {
        val index = allTags.indexOfFirst { it.id == userTag.id }
        if (index >= 0) {
            // This relies on each child index matching its list index; an id missing from allTags
            // does nothing and does not call numChangeAction.
            removeViewAt(index)
            allTags.removeAt(index)
            numChangeAction?.invoke()
        }
    }

    fun setTags(type: Int, tags: List<SelectableTag>) {
        allTags = tags.toMutableList()
        when (type) {
            2 -> {
                rowSpacing = dpToPx(15, context).toFloat()
                childSpacing = dpToPx(15, context)
            }

            // Any other type value keeps the previous spacing.
            0, 1, 3 -> {
                rowSpacing = dpToPx(8, context).toFloat()
                childSpacing = dpToPx(8, context)
            }
        }

        removeAllViews()
        allTags.forEach {
            addTagView(it, type)
        }
        numChangeAction?.invoke()
    }
}
