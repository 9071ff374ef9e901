/*
 * Shows a tabbed pager of play lists with one page per play type, plus a title bar and two buttons
 * that open other play screens. When AppConfig.loadPlayTypes delivers the types, the same list
 * builds both the pager pages and the tab titles, so tab i and page i refer to the same type.
 */
package com.lanvetra.xin.view.home.feature.play

import app.base.BaseView

import adapter.TaskPagerAdapter
import android.os.Bundle
import app.base.BaseActivity
import app.base.BasePresenter
import com.amap.api.mapcore.util.e5_2
import com.lanvetra.xin.view.home.feature.play.add.PlayAddActivity
import com.lanvetra.xin.view.home.feature.play.self.PlaySelfActivity
import app.common.setOnClickHandler
import app.chat.action.AppConfig
import app.databinding.ActivityPlaySquareBinding
import play.PlayListFragment

class PlaySquareActivity : BaseActivity<ActivityPlaySquareBinding, BaseView, BasePresenter<BaseView>>(false) {

    override fun initView() {
        binding.apply {
            llTitle.run {
                ivBack.setOnClickHandler { finish() }
                tvTitle.text = "一起玩"
            }
            AppConfig.loadPlayTypes { types ->
                vpPlay.offscreenPageLimit = types.size
                // Swiping is switched off before the adapter is installed and switched back on
                // only after the adapter and tabs are set below.
                vpPlay.scrollable = false
                vpPlay.adapter = TaskPagerAdapter(
                    supportFragmentManager,
                    types.map {
                        // A new fragment per type; it receives only the type id, so two types with
                        // the same id would produce identical pages.
                        PlayListFragment().apply {
                            arguments = Bundle().apply {
                                putInt("type", it.id)
                            }
                        }
                    }
                )
                vpPlay.offscreenPageLimit = types.size
                vpPlay.scrollable = true
                // Titles are mapped from the same list in the same order as the fragments, which
                // keeps tab labels aligned with pages.
                mTabLayout.setViewPager(vpPlay, types.map { it.name }.toTypedArray())
            }
            tvAdd.setOnClickHandler { e5_2.d(this@PlaySquareActivity, PlayAddActivity::class.java) }
            ivUser.setOnClickHandler { e5_2.d(this@PlaySquareActivity, PlaySelfActivity::class.java) }
        }
    }

    override fun createBinding(): ActivityPlaySquareBinding = ActivityPlaySquareBinding.inflate(layoutInflater)

    override fun createPresenter(): BasePresenter<BaseView>? = null
}
