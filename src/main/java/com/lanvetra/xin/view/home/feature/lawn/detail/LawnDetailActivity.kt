/*
 * Shows the detail screen for one lawn, read as a serialized object from the launching intent. The
 * header is padded and given a minimum height that allows for the status bar. A non-swipeable
 * pager holds two topic fragments that both get the lawn's id and are switched by a two-tab strip.
 * Tapping the join layout hands LawnForumAddActivity and that same id to e5_2.d.
 */
package com.lanvetra.xin.view.home.feature.lawn.detail

import app.base.BaseView
import app.base.BasePresenter

import android.os.Bundle
import com.amap.api.mapcore.util.e5_2
import com.lanvetra.xin.R
import com.lanvetra.xin.view.home.feature.lawn.forum.add.LawnForumAddActivity
import adapter.TabFragmentAdapter
import appbar.AppBarOffsetListener
import app.base.BaseActivity
import app.common.dp2px
import app.common.getStatusBarHeight
import app.common.onClick
import app.databinding.LawnDetailBinding
import app.model.TopicItem as Lawn
import app.lawn.forum.LawnTopicFragment
import app.util.loadAvatar

class LawnDetailActivity : BaseActivity<LawnDetailBinding, BaseView, BasePresenter<BaseView>>(false) {

  /**
   * Read on first access, and it throws if the "lawn" extra is missing or of another type.
   */
  private val lawn by lazy { intent.getSerializableExtra("lawn") as Lawn }

  override fun initView() {
    val statusBarHeight = getStatusBarHeight(this@LawnDetailActivity)
    binding.flBack.setPadding(0, statusBarHeight, 0, 0)
    // The collapsed height is 86 dp plus the status bar, so a 50 px bar at density 2 gives 172 +
    // 50 = 222 px.
    binding.tlColl.minimumHeight = dp2px(86, this@LawnDetailActivity) + statusBarHeight

    binding.flBack.onClick { finish() }
    binding.mPager.scrollable = false
    // The fragments take identical arguments, and the tab titles map to them by index.
    binding.mPager.adapter = TabFragmentAdapter(
      supportFragmentManager,
      arrayOf(
        LawnTopicFragment().apply { arguments = Bundle().apply { putInt("id", lawn.id) } },
        LawnTopicFragment().apply { arguments = Bundle().apply { putInt("id", lawn.id) } }
      )
    )

    binding.stlTab.setViewPager(binding.mPager, arrayOf("最火", "最新"))
    binding.mAppBar.addOnOffsetChangedListener(AppBarOffsetListener(binding))
    binding.mJoinLayout.onClick {
      e5_2.d(this@LawnDetailActivity, LawnForumAddActivity::class.java, "id" to lawn.id)
    }

    with(lawn) {
      binding.mTopicImage.loadAvatar(icon)
      binding.mTitleText.text = this.title
    }
  }

  override fun createBinding() = LawnDetailBinding.bind(layoutInflater.inflate(R.layout.activity_lawn_detail, null))
  override fun createPresenter(): BasePresenter<BaseView>? = null

}
