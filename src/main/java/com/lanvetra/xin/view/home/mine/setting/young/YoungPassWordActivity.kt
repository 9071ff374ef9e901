/*
 * Collects a four-digit guardian password and then enables or disables youth mode through the API,
 * depending on the integer type passed in the extras. initView reads type, wires the confirm
 * button, mirrors the input field into four single-character boxes and calls updateTexts to set
 * the labels. For type 0, the first entry is kept in password, the field is cleared and type moves
 * to 1, so the next press compares against that entry and sends openYoung. Types 2 and 3 send
 * closeYoung at once. Receiving an OpenEvent finishes the screen.
 */
package com.lanvetra.xin.view.home.mine.setting.young

import app.base.BaseView
import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import api.ApiClient
import app.base.BaseActivity
import app.base.BasePresenter
import app.settings.young.YoungPasswordCallback
import app.settings.young.YoungPasswordSuccessCallback
import com.amap.api.mapcore.util.e5_2
import app.common.requestWithCallback
import app.common.setHidden
import app.common.setOnClickHandler
import app.common.setVisible
import app.common.showKeyboardDelayed
import app.common.showToast
import app.databinding.ActivityYoungPasswordBinding
import app.event.OpenEvent
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.Subscribe as SubscribeEvent

class YoungPassWordActivity : BaseActivity<ViewBinding, BaseView, BasePresenter<BaseView>>(true) {

    companion object {
        /**
         * 0：设置监护密码；1：再次确认密码；2、3：输入监护密码
         */
        internal const val DEFAULT_TYPE = 0

        /**
         * @param type 启动类型
         * @param reason 类型3时显示的提示文字
         */
        fun launch(type: Int, reason: String, activity: Activity?) {
            // A null activity makes the call do nothing; the "type" and "title" keys are the ones
            // initView and the title property read back.
            activity?.let {
                e5_2.d(
                    it,
                    YoungPassWordActivity::class.java,
                    "type" to type,
                    "title" to reason
                )
            }
        }

        /**
         * Both start and go pass their arguments to launch unchanged.
         */
        fun start(type: Int, reason: String, activity: Activity?) = launch(type, reason, activity)

        fun go(type: Int, reason: String, activity: Activity?) = launch(type, reason, activity)
    }

    /**
     * Holds the current step. It is overwritten from the extras in initView, and the confirm
     * handler moves it from 0 to 1.
     */
    private var type: Int = DEFAULT_TYPE
    /**
     * Read lazily, so it is only used when updateTexts shows type 3; it is null if the extra is
     * absent.
     */
    private val title: String? by lazy { intent.getStringExtra("title") }
    /**
     * Keeps the first entry between steps 0 and 1, and holds the entered value for types 2 and 3.
     */
    private var password: String = ""

    override fun createPresenter(): BasePresenter<BaseView>? = null

    override fun createBinding(): ViewBinding {
        return ActivityYoungPasswordBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // A missing extra falls back to 0, the set-password step.
        type = intent.getIntExtra("type", DEFAULT_TYPE)
        with(requireBinding() as ActivityYoungPasswordBinding) {
            //点击确定按钮
            tvOk.setOnClickHandler {
                // Length is checked first, so every branch below sees exactly four characters. A
                // type outside 0 to 3 matches no branch, so the press does nothing more.
                when {
                    //当密码不为4位时
                    etSms.text.length != 4 -> {
                        showToast("密码格式不正确")
                    }

                    type == DEFAULT_TYPE -> {
                        //将密码赋值给（第一次输入的密码）
                        password = etSms.text.toString()
                        //清空第一次输入的内容，为了输入第二次密码准备
                        etSms.text.clear()
                        //并将类型置为1
                        type = 1
                        //设置文本
                        updateTexts()
                    }

                    type == 1 -> {
                        //两次密码相同，则开启
                        if (etSms.text.toString() == password) {
                            // The result is handled by YoungPasswordSuccessCallback, and type
                            // stays 1 here.
                            requestWithCallback(
                                ApiClient.getInstance().openYoung(password),
                                null,
                                YoungPasswordSuccessCallback(this@YoungPassWordActivity)
                            )
                        } else {
                            this@YoungPassWordActivity.showToast("再次确认密码错误")
                            // Type stays 1, so the retry is compared against the same first
                            // password instead of starting over.
                            etSms.text.clear()
                        }
                    }

                    //类型2、3都走这个
                    type == 2 || type == 3 -> {
                        //调用关闭接口
                        password = etSms.text.toString()
                        requestWithCallback(
                            ApiClient.getInstance().closeYoung(password, null),
                            null,
                            YoungPasswordCallback(this@YoungPassWordActivity)
                        )
                    }
                }
            }
            //点击返回按钮
            lyTitle.ivBack.setOnClickHandler { finish() }

            //点击文字跳出键盘
            tvSms1.setOnClickHandler { showKeyboardDelayed(etSms) }
            //点击文字跳出键盘
            tvSms2.setOnClickHandler { showKeyboardDelayed(etSms) }
            //点击文字跳出键盘
            tvSms3.setOnClickHandler { showKeyboardDelayed(etSms) }
            //点击文字跳出键盘
            tvSms4.setOnClickHandler { showKeyboardDelayed(etSms) }

            //文字监听
            etSms.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) = Unit

                // Blanks all four boxes, then fills one box per character. For example, "12" sets
                // tvSms1 to "1" and tvSms2 to "2" and leaves the other two empty. Characters past
                // the fourth have no box and are not shown.
                override fun afterTextChanged(s: Editable?) {
                    tvSms1.text = ""
                    tvSms2.text = ""
                    tvSms3.text = ""
                    tvSms4.text = ""
                    for ((index, c) in s.toString().withIndex()) {
                        when (index) {
                            0 -> tvSms1.text = "$c"
                            1 -> tvSms2.text = "$c"
                            2 -> tvSms3.text = "$c"
                            3 -> tvSms4.text = "$c"
                        }
                    }
                }
            })
            // Opens the keyboard on the input field when the screen starts, just as tapping any of
            // the boxes does.
            showKeyboardDelayed(etSms)

            //仅输入监护密码时显示短信验证入口
            if (type == 2 || type == 3) {
                tvPhoneSms.setVisible()
                tvPhoneSms.setOnClickHandler {
                    e5_2.d(
                        this@YoungPassWordActivity,
                        YoungSmsActivity::class.java
                    )
                }
            } else {
                tvPhoneSms.setHidden(false)
            }
            // Must run after type is read so the labels match the starting step.
            updateTexts()
        }
    }

    /**
     * Sets the title, hint and button text for the current type, and is called again when step 0
     * advances to 1. Type 3 shows the caller's reason from the title extra instead of a fixed
     * hint.
     */
    fun updateTexts() {
        with(requireBinding() as ActivityYoungPasswordBinding) {
            when (type) {
                0 -> {
                    lyTitle.tvTitle.text = "设置监护密码"
                    tvInfo.text = "启动青少年模式。需要先设置监护密码，用户青少年模式的开启与解除"
                    tvOk.text = "下一步"
                }

                1 -> {
                    lyTitle.tvTitle.text = "再次确认密码"
                    tvInfo.text = "再次确认密码，请牢记监护密码，请勿泄露"
                    tvOk.text = "确认"
                }

                2 -> {
                    lyTitle.tvTitle.text = "输入监护密码"
                    tvInfo.text = "关闭青少年模式，需要输入监护密码"
                    tvOk.text = "确认"
                }

                3 -> {
                    lyTitle.tvTitle.text = "输入监护密码"
                    tvInfo.text = title
                    tvOk.text = "确认"
                }
            }
        }
    }

    /**
     * Finishes the screen whenever an OpenEvent arrives; the event's content is not read.
     */
    @SubscribeEvent
    fun youngModeEvent(event: OpenEvent) {
        finish()
    }
}
