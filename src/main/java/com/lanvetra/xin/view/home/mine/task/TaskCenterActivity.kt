/*
 * Shows a task center screen whose tabs are built from task types loaded through AppConfig.
 * createBinding inflates the layout and checks the views it needs, and initView wires the back
 * button and title on that binding. Once the task types arrive in a callback, each type becomes
 * one TaskListFragment page in the pager. The tab layout is then linked to the pager, with the
 * type names as titles in the same order as the pages.
 */
package com.lanvetra.xin.view.home.mine.task

import app.base.BaseView
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.base.BasePresenter
import app.base.PermissionActivity
import com.amap.api.mapcore.util.e5_2
import com.flyco.tablayout.SlidingTabLayout
import com.lanvetra.xin.R
import com.ralvebex.base.view.ZViewpager
import app.common.setOnClickHandler
import app.chat.action.AppConfig
import app.databinding.TaskCenterBinding
import app.databinding.TitleBarBinding
import pager.TabFragmentAdapter as TaskPagerAdapter
import app.task.TaskListFragment

/**
 * 任务中心
 */
class TaskCenterActivity : PermissionActivity<TaskCenterBinding, BaseView, BasePresenter<BaseView>>(false) {

    companion object Launcher {
        fun start(context: Context?) {
            // A null context ends the call without opening anything.
            if (context == null) return
            e5_2.d(
                context,
                TaskCenterActivity::class.java
            )
        }
    }

    // Inflates the layout and binds its views; fails if a required view is missing.
    public override fun createBinding(): TaskCenterBinding {
        val view = layoutInflater.inflate(R.layout.activity_task_center, null, false)
        // id always holds the view being checked, so when a lookup fails the exception names the
        // first missing view; for example, a layout without ll_title throws with the resource name
        // of ll_title.
        var id = R.id.iv_back
        // iv_back is only checked for presence here; initView takes the back button from the title
        // bar binding instead.
        if ((ViewBindings.findChildViewById(view, R.id.iv_back) as ImageView?) != null) {
            id = R.id.ll_title
            val titleView: View? = ViewBindings.findChildViewById(view, R.id.ll_title)
            if (titleView != null) {
                val titleBar = TitleBarBinding.bind(titleView)
                id = R.id.mTabLayout
                val tabLayout = ViewBindings.findChildViewById(view, R.id.mTabLayout) as SlidingTabLayout?
                if (tabLayout != null) {
                    id = R.id.vp_task
                    val viewPager = ViewBindings.findChildViewById(view, R.id.vp_task) as ZViewpager?
                    if (viewPager != null) {
                        return TaskCenterBinding(view as ConstraintLayout, titleBar, tabLayout, viewPager)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    public override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    public override fun initView() {
        (requireBinding() as TaskCenterBinding).run {
            llTitle.run {
                ivBack.setOnClickHandler { finish() }
                tvTitle.text="任务中心"
            }
            AppConfig.loadTaskTypes { taskTypes ->
                vpTask.offscreenPageLimit=taskTypes.size
                vpTask.scrollable=false
                vpTask.setAdapter(
                    TaskPagerAdapter(supportFragmentManager, taskTypes.map { type ->
                        TaskListFragment().apply {
                            // Each page learns its task type through the "type" argument, set to
                            // the type's id.
                            arguments = Bundle().apply { putInt("type", type.id) }
                        }
                    })
                )
                mTabLayout.setViewPager(vpTask, taskTypes.map { it.name }.toTypedArray())
            }
        }
    }
}
