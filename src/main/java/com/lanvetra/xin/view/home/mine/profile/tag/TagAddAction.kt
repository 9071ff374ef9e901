/*
 * Adds a tag picked in the pager to the selected-tag view unless a tag with its id is already
 * there.
 */
package com.lanvetra.xin.view.home.mine.profile.tag

import app.databinding.ActivityEditTagBinding
import app.model.SelectableTag

class TagAddAction(private val binding: ActivityEditTagBinding) : Function1<SelectableTag, Unit> {

    override fun invoke(tag: SelectableTag) {
        binding.tagSelect.let {
            if (!it.allTags.any { it.id == tag.id }) {
                it.allTags.add(tag)
                it.addTagView(tag, 2)
            }
            // This runs even for duplicates, so the pager counts are refreshed on every pick.
            it.numChangeAction?.invoke()
        }
    }

}
