/*
 * A registration step that checks an entered account name before asking the server about it.
 * createBinding inflates the layout and builds RegisterOneBinding by hand, and initView then casts
 * binding to that type, so the two must agree. Tapping commit runs checkAccount, and only a
 * non-blank account reaches uniqueAccount, whose cached request is handled by ResultHandler or
 * ZenvaNoListener. No presenter is created for this screen.
 */
package com.lanvetra.xin.view.entry.register

import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import api.ApiClient
import app.base.BaseActivity
import app.base.BasePresenter
import app.base.BaseView
import app.callback.ResultHandler
import app.common.cachedRequest
import app.common.setOnClickHandler
import app.common.showKeyboardDelayed
import app.common.showToast
import app.databinding.RegisterOneBinding
import app.db.ZenvaNoListener
import views.ViewFinder
import com.lanvetra.xin.R

class RegisterOneActivity : BaseActivity<ViewBinding, BaseView, BasePresenter<BaseView>>(false) {

    override fun initView() {
        val binding = this.binding as RegisterOneBinding
        binding.commitText.setOnClickHandler {
            val activity = this
            // The empty then-branch means a blank account stops here, because checkAccount has
            // already shown the toast.
            if (!activity.checkAccount())
            else {
                val account = binding.accountInput.text.toString()
                cachedRequest(ApiClient.getInstance().uniqueAccount(account))
                    .subscribe(ResultHandler(4, activity, account), ZenvaNoListener(activity, 6))
            }
        }
        binding.accountInput.showKeyboardDelayed()
    }

    private fun checkAccount(): Boolean {
        val account = (binding as RegisterOneBinding).accountInput.text
        // isBlank treats empty and whitespace-only text alike, so "   " is rejected while " a "
        // passes untrimmed.
        return if (account.isBlank()) {
            showToast("账号格式错误")
            false
        } else {
            true
        }
    }

    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_register_one, null, false)
        // id of the view that is looked up, reported when it is missing
        var id = R.id.mAccountInput
        val accountInput = ViewFinder.findChild(R.id.mAccountInput, view) as EditText?
        if (accountInput != null) {
            // id is moved forward before each lookup, so a missing commit text reports mCommitText
            // rather than mAccountInput.
            id = R.id.mCommitText
            val commitText = ViewFinder.findChild(R.id.mCommitText, view) as TextView?
            if (commitText != null) {
                return RegisterOneBinding(view as ConstraintLayout, accountInput, commitText)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
