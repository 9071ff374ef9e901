/*
 * The second registration step collects a password twice, a phone number and a four-character SMS
 * code for the account passed in by intent. Text watchers keep a match indicator and the SMS
 * button in step with the fields as the user types. The SMS button asks RegisterTwoPresenter for a
 * code. After local checks, commit sends the phone and code through checkPhoneSms, with handlers
 * bound to that presenter. onRegisterSuccess is the view callback that shows a toast and hands the
 * session to AccountStatusNavigator. createBinding must build a RegisterTwoBinding, since initView
 * and checkPasswordMatch cast binding to it.
 */
package com.lanvetra.xin.view.entry.register

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import api.ApiClient
import app.base.BaseActivity
import app.base.BasePresenter
import app.callback.PresenterHandler
import app.chat.action.AccountStatusNavigator
import app.common.cachedRequest
import app.common.setOnClickHandler
import app.common.setVisible
import app.common.show
import app.common.showToast
import app.databinding.RegisterTwoBinding
import app.db.ErrorListener
import app.model.UserSession
import app.register.RegisterTwoPresenter
import app.register.RegisterTwoView
import views.ViewFinder
import com.lanvetra.xin.R
import java.util.regex.Pattern

class RegisterTwoActivity : BaseActivity<ViewBinding, RegisterTwoView, BasePresenter<RegisterTwoView>>(false), RegisterTwoView {

    override fun initView() {
        val binding = this.binding as RegisterTwoBinding
        // getStringExtra returns null when no account was passed, and the text view then shows
        // nothing.
        val srcAccount = intent.getStringExtra("account")
        binding.accountText.text = srcAccount

        // Both password fields re-run the check on every edit, so changing either one updates the
        // Yes/No indicator.
        binding.passwordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                checkPasswordMatch()
            }
        })

        binding.passwordAgainInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                checkPasswordMatch()
            }
        })


        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // the SMS button is only shown for a valid mobile number
                val matchResult = if (editable != null) {
                    // matches() must cover the whole text: 11 digits, a leading 1, then a second
                    // digit from 1 to 9. For example "13812345678" matches, while "10812345678"
                    // and any 12-digit number do not.
                    Pattern.compile("1[123456789]\\d{9}").matcher(editable).matches()
                } else {
                    false
                }
                if (matchResult) {
                    binding.getSmsText.show()
                } else {
                    binding.getSmsText.setVisible(false)
                }
            }
        })

        binding.commitText.setOnClickHandler {
            val activity = this@RegisterTwoActivity
            // Checks run in order and stop at the first failure, each with its own toast.
            // checkPasswordMatch also refreshes checkText as a side effect.
            val isChecked = if (!activity.checkPasswordMatch()) {
                activity.showToast("密码不一致")
                false
            } else {
                // Only the length is tested, so any four characters pass here.
                if (!(binding.smsInput.text.toString().length == 4)) {
                    activity.showToast("验证码格式错误")
                    false
                } else {
                    true
                }
            }
            if (isChecked) {
                // With no presenter the tap does nothing. The request and both handlers are bound
                // to the presenter, so results go back through it.
                val presenter = activity.mPresenter as RegisterTwoPresenter?
                if (presenter != null) {
                    val phone = binding.phoneInput.text.toString()
                    val sms = binding.smsInput.text.toString()
                    cachedRequest(ApiClient.getInstance().checkPhoneSms(phone, sms))
                        .subscribe(PresenterHandler(presenter, 10), ErrorListener(presenter, 6))
                }
            }

        }

        // The phone text is passed as typed, without repeating the pattern check.
        binding.getSmsText.setOnClickHandler {
            val activity = this@RegisterTwoActivity
            if (activity.mPresenter as RegisterTwoPresenter? != null) {
                (activity.mPresenter as RegisterTwoPresenter).getSms(binding.phoneInput.text.toString())
            }
        }
    }

    /**
     * Returns true only when the first password is non-blank and exactly equals the second, and
     * writes "Yes" or "No" to checkText either way. For example "abc"/"abc" gives Yes and
     * "abc"/"Abc" gives No. Two blank fields give No even though they are equal.
     */
    fun checkPasswordMatch(): Boolean {
        val binding = this.binding as RegisterTwoBinding
        val passWord = binding.passwordInput.text.toString()
        val passWordAgain = binding.passwordAgainInput.text.toString()
        return if (passWord.isNullOrBlank() || passWord != passWordAgain) {
            binding.checkText.text = "No"
            false
        } else {
            binding.checkText.text = "Yes"
            true
        }
    }


    override fun onRegisterSuccess(account: UserSession) {
        this.showToast("账号注册成功")
        AccountStatusNavigator.handleAccountDetail(account, this)
    }

    /**
     * initView casts mPresenter to RegisterTwoPresenter, so this must keep returning that type.
     */
    override fun createPresenter(): BasePresenter<RegisterTwoView>? = RegisterTwoPresenter()

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Eight views are looked up in a fixed order, and id is set before each lookup, so the
     * exception names the first missing one. If passwordInput were absent, the message would name
     * mPasswordInput.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_register_two, null, false)
        // id of the view that is looked up, reported when it is missing
        var id = R.id.mAccountText
        val accountText = ViewFinder.findChild(R.id.mAccountText, view) as TextView?
        if (accountText != null) {
            id = R.id.mCheckText
            val checkText = ViewFinder.findChild(R.id.mCheckText, view) as TextView?
            if (checkText != null) {
                id = R.id.mCommitText
                val commitText = ViewFinder.findChild(R.id.mCommitText, view) as TextView?
                if (commitText != null) {
                    id = R.id.mGetSmsText
                    val getSmsText = ViewFinder.findChild(R.id.mGetSmsText, view) as TextView?
                    if (getSmsText != null) {
                        id = R.id.mPasswordAgainInput
                        val passwordAgainInput = ViewFinder.findChild(R.id.mPasswordAgainInput, view) as EditText?
                        if (passwordAgainInput != null) {
                            id = R.id.mPasswordInput
                            val passwordInput = ViewFinder.findChild(R.id.mPasswordInput, view) as EditText?
                            if (passwordInput != null) {
                                id = R.id.mPhoneInput
                                val phoneInput = ViewFinder.findChild(R.id.mPhoneInput, view) as EditText?
                                if (phoneInput != null) {
                                    id = R.id.mSmsInput
                                    val smsInput = ViewFinder.findChild(R.id.mSmsInput, view) as EditText?
                                    if (smsInput != null) {
                                        return RegisterTwoBinding(view as ConstraintLayout, accountText, checkText,
                                                commitText, getSmsText, passwordAgainInput, passwordInput, phoneInput,
                                                smsInput)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
