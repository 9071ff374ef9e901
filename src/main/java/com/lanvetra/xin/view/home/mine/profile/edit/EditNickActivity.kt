/*
 * Edits the nickname. The cached nick prefills the field with the keyboard raised, and saving
 * passes a cleaned value to the presenter's editUserInfo(nick = ...).
 */
package com.lanvetra.xin.view.home.mine.profile.edit

import app.base.BasePresenter
import app.base.BaseView
import app.base.BaseActivity
import app.common.setOnClickHandler
import app.common.showKeyboardDelayed
import app.common.showToast
import app.databinding.EditNickBinding as SearchPanelBinding
import app.prefs.UserCache
import presenter.EditPresenter
import presenter.EditView

class EditNickActivity : BaseActivity<SearchPanelBinding, EditView, EditPresenter>(false), EditView {

    override fun createBinding(): SearchPanelBinding {
        return SearchPanelBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EditPresenter? {
        return EditPresenter()
    }

    override fun initView() {
        binding.titleBar.ivBack.setOnClickHandler { finish() }
        binding.titleBar.titleText.text = "修改昵称"
        binding.titleBar.btnRight.setOnClickHandler {
            if (binding.etNick.text.isBlank()) {
                showToast("不能为空")
            } else {
                presenter?.run {
                    // After trimming, line feeds and carriage returns inside the text are deleted
                    // with nothing put in their place, so a nickname typed over two lines, ab and
                    // cd, is saved as abcd. The blank check above ran on the raw text.
                    editUserInfo(nick = binding.etNick.text.toString().trim().replace("\n", "").replace("\r", ""))
                }
            }
        }
        binding.etNick.setText(UserCache.get()?.nick)
        binding.etNick.showKeyboardDelayed()
    }
}
