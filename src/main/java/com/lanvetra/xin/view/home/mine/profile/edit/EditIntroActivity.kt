/*
 * Edits the user's self-introduction using the EditHelloBinding layout, imported here under an
 * alias, so the same etIntro field serves this screen and the greeting screen. The cached intro
 * prefills the field, and saving sends the trimmed text through editUserInfo(intro = ...).
 */
package com.lanvetra.xin.view.home.mine.profile.edit

import app.base.BasePresenter
import app.base.BaseView
import app.base.BaseActivity
import app.common.setOnClickHandler
import app.common.showKeyboardDelayed
import app.common.showToast
import app.databinding.EditHelloBinding as SearchBarBinding
import app.prefs.UserCache
import presenter.EditPresenter
import presenter.EditView

class EditIntroActivity : BaseActivity<SearchBarBinding, EditView, EditPresenter>(false), EditView {

    override fun createBinding(): SearchBarBinding {
        return SearchBarBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EditPresenter? {
        return EditPresenter()
    }

    override fun initView() {
        binding.titleBar.ivBack.setOnClickHandler { finish() }
        binding.titleBar.titleText.text = "修改简介"
        binding.titleBar.btnRight.setOnClickHandler {
            // The check runs before trimming, so whitespace-only input is rejected here and never
            // reaches the presenter.
            if (binding.etIntro.text.isBlank()) {
                showToast("不能为空")
            } else {
                presenter?.run {
                    editUserInfo(intro = binding.etIntro.text.toString().trim())
                }
            }
        }
        binding.etIntro.setText(UserCache.get()?.intro)
        binding.etIntro.showKeyboardDelayed()
    }
}
