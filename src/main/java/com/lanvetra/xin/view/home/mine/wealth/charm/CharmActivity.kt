/*
 * Shows the charm grade in the same way as the wealth page: the cached user supplies the grade,
 * badge and progress, and a grade list is requested from the API. createBinding checks each
 * required child before building ActivityCharmBinding, so the binding exists only when all of them
 * are present. Unlike the wealth page, it also shows the cached gift points, which open
 * GiftPointActivity. A wealth label opens WealthActivity, so the two pages link to each other.
 * Other screens open this page through the companion Navigator.
 */
package com.lanvetra.xin.view.home.mine.wealth.charm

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
import charmgrade.CharmCallback
import com.amap.api.mapcore.util.e5_2
import com.lanvetra.xin.R
import com.lanvetra.xin.view.home.mine.gift.point.GiftPointActivity
import com.lanvetra.xin.view.home.mine.wealth.WealthActivity
import app.common.setOnClickHandler
import app.common.subscribeWithDefault
import app.databinding.ActivityCharmBinding
import app.prefs.UserCache
import util.ViewFinder
import wealthgrade.WealthAdapter

/**
 * 类描述：魅力值页面
 */
class CharmActivity : BaseActivity<ViewBinding, BaseView, BasePresenter<BaseView>>(false) {
    companion object Navigator {
        private const val DEFAULT_INDEX = 0

        fun start(context: Context?) {
            // A null context makes start do nothing.
            context?.let {
                e5_2.d(it, CharmActivity::class.java, arrayOf())
            }
        }
    }

    /**
     * Created lazily on first access, when initView sets it on rv_list.
     */
    private val adapter by lazy {
        WealthAdapter()
    }


    override fun createPresenter(): BasePresenter<BaseView>? = null

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_charm, null, false)
        // 依次查找必需的子视图，缺失时按其 ID 报错
        var missingId = R.id.cl_info
        // missingId always holds the ID about to be looked up, so the first null result leaves it
        // naming that view. For example, a layout without tv_gift_point throws with that view's
        // name.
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
                            missingId = R.id.tv_gift_point
                            val tvGiftPoint = ViewFinder.findChildViewById(R.id.tv_gift_point, view) as TextView?
                            if (tvGiftPoint != null) {
                                missingId = R.id.tv_grade
                                val tvGrade = ViewFinder.findChildViewById(R.id.tv_grade, view) as TextView?
                                if (tvGrade != null) {
                                    missingId = R.id.tv_grade_info
                                    val tvGradeInfo = ViewFinder.findChildViewById(R.id.tv_grade_info, view) as TextView?
                                    if (tvGradeInfo != null) {
                                        missingId = R.id.tv_title
                                        // tv_title must exist but, like cl_info, is not kept in
                                        // the binding.
                                        if (ViewFinder.findChildViewById(R.id.tv_title, view) as TextView? != null) {
                                            missingId = R.id.tv_wealth
                                            val tvWealth = ViewFinder.findChildViewById(R.id.tv_wealth, view) as TextView?
                                            if (tvWealth != null) {
                                                // The root view is cast to ConstraintLayout, and
                                                // tv_wealth takes the last slot, where the wealth
                                                // page's binding takes v_line.
                                                return ActivityCharmBinding(
                                                    view as ConstraintLayout, ivBack, ivGardeTag, pbGrade, rvList,
                                                    tvGiftPoint, tvGrade, tvGradeInfo, tvWealth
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
        // Only reached after a failed lookup; the message names the missing view's resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        val binding = binding as ActivityCharmBinding
        binding.ivBack.setOnClickHandler {
            finish()
        }
        binding.tvGrade.text = "Lv.${UserCache.get()?.getCharmGradeNum()}"
        (UserCache.get()?.giftPoints ?: 0).run {
            // A missing user shows 0 points. For example, 120 points renders as "120" on one line
            // with the label on the next.
            binding.tvGiftPoint.text = "${this}\n礼物积分"
            binding.tvGiftPoint.setOnClickHandler {
                // Inside run, this is the point count, so the activity has to be named with
                // this@CharmActivity.
                e5_2.d(this@CharmActivity, GiftPointActivity::class.java, arrayOf())
            }
        }

        // A charm grade of 5 or more picks the high badge; a lower or missing grade picks the low
        // one, using the same threshold as the wealth page.
        binding.ivGardeTag.setImageResource(
            if ((UserCache.get()?.getCharmGradeNum()
                    ?: DEFAULT_INDEX) >= 5
            ) R.drawable.ic_charm_grade_high else R.drawable.ic_charm_grade_low
        )
        binding.tvGradeInfo.text = "距离下个等级 已完成${UserCache.get()?.getCharmGradeProgress()}%"
        // Falls back to DEFAULT_INDEX (0) when no user is cached.
        binding.pbGrade.progress = UserCache.get()?.getCharmGradeProgress() ?: DEFAULT_INDEX
        binding.rvList.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        binding.tvWealth.apply {
            text = "财富值Lv.${UserCache.get()?.getWealthGradeNum()}"
            setOnClickHandler {
                // Opening WealthActivity from here lets users move back and forth between the two
                // grade pages.
                WealthActivity.Navigator.start(this@CharmActivity)
            }
        }

        // List 2 is requested here, where WealthActivity requests 1; the response goes to a
        // CharmCallback built with this activity.
        subscribeWithDefault(ApiClient.instance.getGiftGradeList(2), null, CharmCallback(this))
    }
}
