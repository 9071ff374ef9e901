package com.lanvetra.xin.view.home.message.chat

import android.view.View
import app.databinding.ChatActivityBinding
import app.common.setHidden as hide
import app.common.setVisible as show
import model.User
import app.prefs.AppSettings

/**
 * Collapses the chat guide, shows the expand button and remembers the collapsed state for this user.
 */
class ChatHideGuideAction(
    private val binding: ChatActivityBinding,
    private val user: User
) : (View) -> Unit {
    override fun invoke(view: View) {
        binding.clGuide.hide(false)
        binding.ivExpand.show()
        // Saved per user id, so ChatMenuHandler then stops showing the guide for this user.
        AppSettings.setChatGuideShrink(user.id, true)
    }
}
