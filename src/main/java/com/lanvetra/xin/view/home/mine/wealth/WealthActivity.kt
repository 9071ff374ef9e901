/*
 * Shows the cached user's wealth grade, badge and progress, plus a grade list fetched from the
 * API. createBinding inflates the layout by hand and checks every required child, so the binding
 * is built only when all of them exist and initView can cast and use it directly. initView also
 * links the charm label to CharmActivity and sends grade list request 1 with a WealthCallback.
 * Other screens open this page through the companion Navigator.
 */
package com.lanvetra.xin.view.home.mine.wealth

import app.base.BaseView
import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import api.ApiClient
import app.base.BaseActivity
import app.base.BasePresenter
import com.amap.api.mapcore.util.e5_2
import com.lanvetra.xin.R
import com.lanvetra.xin.view.home.mine.wealth.charm.CharmActivity
import app.common.setOnClickHandler
import app.common.subscribeWithDefault
import app.databinding.ActivityWealthBinding
import app.prefs.UserCache
import util.ViewFinder
import wealthgrade.WealthAdapter
import wealthgrade.WealthCallback

/**
 * 类描述：财富值页面
 */
class WealthActivity : BaseActivity<ViewBinding, BaseView, BasePresenter<BaseView>>(false) {
    companion object Navigator {
        private const val DEFAULT_INDEX = 0

        fun start(context: Context?) {
            // A null context makes start do nothing.
            context?.let {
                e5_2.d(it, WealthActivity::class.java, arrayOf())
            }
        }
    }

    /**
     * Created on first access, which is when initView attaches it to rv_list.
     */
    private val adapter by lazy {
        WealthAdapter()
    }

    override fun createPresenter(): BasePresenter<BaseView>? = null

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_wealth, null, false)
        // 依次查找必需的子视图，缺失时按其 ID 报错
        var missingId = R.id.cl_info
        // missingId is updated just before each lookup, so the first lookup that returns null
        // leaves it naming that view. For example, if iv_garde_tag is absent, the throw below
        // reports R.id.iv_garde_tag.
        if (ViewFinder.findChildViewById(R.id.cl_info, view) as ConstraintLayout? != null) {
            missingId = R.id.iv_back
            val ivBack = ViewFinder.findChildViewById(R.id.iv_back, view) as ImageView?
            if (ivBack != null) {
                missingId = R.id.iv_garde_tag
                val ivGardeTag = ViewFinder.findChildViewById(R.id.iv_garde_tag, view) as ImageView?
                if (ivGardeTag != null) {
                    missingId = R.id.pb_grade
                    val pbGrade = ViewFinder.findChildViewById(R.id.pb_grade, view) as ProgressBar?
                    if (pbGrade != null) {
                        missingId = R.id.rv_list
                        val rvList = ViewFinder.findChildViewById(R.id.rv_list, view) as RecyclerView?
                        if (rvList != null) {
                            missingId = R.id.tv_charm
                            val tvCharm = ViewFinder.findChildViewById(R.id.tv_charm, view) as TextView?
                            if (tvCharm != null) {
                                missingId = R.id.tv_grade
                                val tvGrade = ViewFinder.findChildViewById(R.id.tv_grade, view) as TextView?
                                if (tvGrade != null) {
                                    missingId = R.id.tv_grade_info
                                    val tvGradeInfo = ViewFinder.findChildViewById(R.id.tv_grade_info, view) as TextView?
                                    if (tvGradeInfo != null) {
                                        missingId = R.id.tv_title
                                        // tv_title, like cl_info, is only checked for presence and
                                        // is not passed to the binding.
                                        if (ViewFinder.findChildViewById(R.id.tv_title, view) as TextView? != null) {
                                            missingId = R.id.v_line
                                            val vLine = ViewFinder.findChildViewById(R.id.v_line, view)
                                            if (vLine != null) {
                                                // The root is cast to ConstraintLayout, so the
                                                // inflated layout's root must be one.
                                                return ActivityWealthBinding(
                                                    view as ConstraintLayout, ivBack, ivGardeTag, pbGrade, rvList,
                                                    tvCharm, tvGrade, tvGradeInfo, vLine
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the ID into its
        // resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    
    @SuppressLint("SetTextI18n")
    override fun initView() {
        val binding = binding as ActivityWealthBinding
        binding.ivBack.setOnClickHandler {
            finish()
        }
        binding.tvGrade.text = "Lv.${UserCache.get()?.getWealthGradeNum()}"
        // Grade 5 and above gets the high badge, and a missing user counts as grade 0 and gets the
        // low one. For example, grade 4 gives low and grade 5 gives high.
        binding.ivGardeTag.setImageResource(
            if ((UserCache.get()?.getWealthGradeNum()
                    ?: DEFAULT_INDEX) >= 5
            ) R.drawable.ic_wealth_grade_high else R.drawable.ic_wealth_grade_low
        )
        binding.tvGradeInfo.text = "距离下个等级 已完成${UserCache.get()?.getWealthGradeProgress()}%"
        // The progress value is used directly as the bar position, with 0 when no user is cached;
        // the text above shows the same number as a percent.
        binding.pbGrade.progress = UserCache.get()?.getWealthGradeProgress() ?: DEFAULT_INDEX
        binding.rvList.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        binding.tvCharm.apply {
            text = "魅力值Lv.${UserCache.get()?.getCharmGradeNum()}"
            setOnClickHandler {
                // Tapping the charm label opens CharmActivity, whose wealth label links back here.
                CharmActivity.Navigator.start(this@WealthActivity)
            }
        }

        // Grade list 1 is fetched here and list 2 in CharmActivity; the response goes to a
        // WealthCallback built with this activity.
        subscribeWithDefault(ApiClient.instance.getGiftGradeList(1), null, WealthCallback(this))
    }
}
