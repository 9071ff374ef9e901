/*
 * Edits the greeting text, prefilled from the cached user and focused with the keyboard shown.
 * Unlike the sibling edit screens, saving calls ApiClient.editHelloText directly through
 * cachedRequest with the trimmed text, instead of going through the presenter's editUserInfo.
 */
package com.lanvetra.xin.view.home.mine.profile.edit

import app.base.BasePresenter
import app.base.BaseView
import api.ApiClient
import app.base.BaseActivity
import app.common.cachedRequest
import app.common.setOnClickHandler
import app.common.showKeyboardDelayed
import app.common.showToast
import app.databinding.EditHelloBinding
import app.dispatch2.Dispatcher
import listener.ItemClickListener
import app.prefs.UserCache
import presenter.EditPresenter
import presenter.EditView

class EditHelloActivity : BaseActivity<EditHelloBinding, EditView, EditPresenter>(false), EditView {

    override fun createBinding(): EditHelloBinding {
        return EditHelloBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EditPresenter? {
        return EditPresenter()
    }

    override fun initView() {
        binding.titleBar.ivBack.setOnClickHandler { finish() }
        binding.titleBar.titleText.text = "修改打招呼语术"
        binding.titleBar.btnRight.setOnClickHandler {
            if (binding.etIntro.text.isBlank()) {
                showToast("不能为空")
            } else {
                // Inside run, this is the presenter, so both the Dispatcher and the
                // ItemClickListener are built around it. Nothing is sent if the presenter is null.
                presenter?.run {
                    // the second argument selects the handler
                    cachedRequest(
                        ApiClient.getInstance().editHelloText(binding.etIntro.text.toString().trim())
                    ).subscribe(Dispatcher(this, 15),
                        ItemClickListener(this, 10))
                }
            }
        }
        // setText accepts null, which leaves the field empty when no user is cached.
        binding.etIntro.setText(UserCache.get()?.helloText)
        binding.etIntro.showKeyboardDelayed()
    }
}
