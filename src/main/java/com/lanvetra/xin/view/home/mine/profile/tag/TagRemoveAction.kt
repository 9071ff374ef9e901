/*
 * Hands a pager deselection to the selected-tag view's removeTag, passing the tag unchanged.
 */
package com.lanvetra.xin.view.home.mine.profile.tag

import app.databinding.ActivityEditTagBinding
import app.model.SelectableTag

class TagRemoveAction(private val binding: ActivityEditTagBinding) :Function1<SelectableTag, Unit> {
    override fun invoke(tag: SelectableTag) {
        binding.tagSelect.removeTag(tag)
    }

}
