/*
 * Screen that shows the avatar from UserCache.get() beside the avatar of a user passed in the
 * "user" intent extra, with one button to leave and one to open a chat with that user. It plays
 * anim_bottom_in_fast when created and anim_bottom_out_fast on every finish, including the finish
 * after opening chat. No presenter is created.
 */
package com.lanvetra.xin.view.home.index.wink

import android.os.Bundle
import app.base.BaseActivity
import app.base.BasePresenter
import app.base.BaseView
import com.lanvetra.xin.R
import com.lanvetra.xin.view.home.message.chat.ChatActivity
import app.databinding.ActivityWinkEachBinding
import app.common.setOnClickHandler
import model.User
import app.prefs.UserCache as UserStore

class WinkEachActivity : BaseActivity<ActivityWinkEachBinding, BaseView, BasePresenter<BaseView>>(false) {

    private var user: User? = null

    override fun initView() {
        // The cast throws if the extra is missing or is not a User, so callers must always pass
        // one under the key "user".
        user = intent.getSerializableExtra("user") as User
        binding.avSelf.setUser(
            UserStore.get(),
            false,
            WinkEachSelfAvatarCallback
        )
        binding.avUser.setUser(
            user,
            false,
            WinkEachUserAvatarCallback
        )
        binding.tvBack.setOnClickHandler {
            finish()
        }
        binding.tvChat.setOnClickHandler {
            // Chat is started before finish, so this screen closes and the chat screen is left on
            // top.
            user?.let { ChatActivity.start(this, it) }
            finish()
        }
    }

    /**
     * Overridden so both exits, back and chat, play the exit animation right after finishing.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.anim_bottom_out_fast)
    }

    override fun createBinding(): ActivityWinkEachBinding = ActivityWinkEachBinding.inflate(layoutInflater)

    override fun createPresenter(): Nothing? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.anim_bottom_in_fast, 0)
    }

    /**
     * Passed as the third argument to setUser for both avatars; invoking either callback does
     * nothing.
     */
    private object WinkEachSelfAvatarCallback : () -> Unit {
        override fun invoke() = Unit
    }

    private object WinkEachUserAvatarCallback : () -> Unit {
        override fun invoke() = Unit
    }
}
