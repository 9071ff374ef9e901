/*
 * Entry screen for young mode: a title bar showing the mode name with a back button that finishes
 * it, and a button that opens the password screen with mode 0. Any OpenEvent, opening or closing,
 * finishes it.
 */
package com.lanvetra.xin.view.home.mine.setting.young

import app.base.BaseView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.base.BaseActivity
import app.base.BasePresenter
import app.common.setOnClickHandler
import app.databinding.TextLinearBinding
import app.databinding.TitleBarBinding
import app.event.OpenEvent
import com.lanvetra.xin.R
import org.greenrobot.eventbus.Subscribe
import util.ViewFinder as ViewLookup

class YoungModeActivity : BaseActivity<ViewBinding, BaseView, BasePresenter<BaseView>>(true) {

    override fun initView() {
        val binding = mBinding as TextLinearBinding
        binding.openYoung.setOnClickHandler {
            YoungPassWordActivity.start(0, "", this@YoungModeActivity)
        }
        binding.header.tvTitle.text = "青少年模式"
        binding.header.ivBack.setOnClickHandler {
            finish()
        }
    }

    /**
     * Looks up the title bar, then the open button; id moves to the open button only after the
     * title bar is found, so the exception names whichever view was missing first.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_young_mode, null, false)
        var id = R.id.ll_title
        val titleView = ViewLookup.findChildViewById(R.id.ll_title, view)
        if (titleView != null) {
            val header = TitleBarBinding.bind(titleView)
            val openYoung = ViewLookup.findChildViewById(R.id.open_young, view) as TextView?
            if (openYoung != null) {
                return TextLinearBinding(view as LinearLayout, header, openYoung)
            }
            id = R.id.open_young
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    @Subscribe
    fun youngModeEvent(event: OpenEvent) {
        finish()
    }
}
