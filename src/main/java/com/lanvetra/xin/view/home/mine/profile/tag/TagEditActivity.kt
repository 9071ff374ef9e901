/*
 * Lets the user edit their tags, with a selected-tag view seeded from the cached user above a
 * tab-linked pager of tag groups. The pager reports picks and unpicks through TagAddAction and
 * TagRemoveAction. The selected view's callbacks send deselections and the selection count back
 * into every page. Groups come from AppConfig, or from a request shown behind a loading dialog.
 */
package com.lanvetra.xin.view.home.mine.profile.tag

import app.base.BaseView
import androidx.core.view.get
import api.ApiClient
import app.base.BaseActivity
import app.base.BasePresenter
import app.chat.action.AppConfig
import app.chat.action.DataLoadingCallback
import app.common.dpToPx
import app.common.joinNonBlank
import app.common.setOnClickHandler
import app.common.subscribeWithCallback
import app.databinding.ActivityEditTagBinding
import app.model.TagGroup
import app.popup.LoadingAnimator
import app.prefs.UserCache
import app.profile.tag.TagPagerAdapter
import app.profile.tag.TagSaveAction
import app.util.ActivityTracker
import app.util.AppUtils
import app.util.LoadingDialogHolder
import ui.widget.UserTagView
import com.lxj.xpopup.core.BasePopupView
import com.ralvebex.base.view.dialog.LoadingDialog
import java.lang.ref.WeakReference

class TagEditActivity : BaseActivity<ActivityEditTagBinding, BaseView, BasePresenter<BaseView>>(false) {
    override fun createBinding(): ActivityEditTagBinding {
        return ActivityEditTagBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    /**
     * This stays null until the groups load, so the tagSelect callbacks do nothing before then.
     */
    private var pagerAdapter: TagPagerAdapter? = null

    override fun initView() {

        binding.mTitleLayout.ivBack.setOnClickHandler { finish() }
        binding.mTitleLayout.titleText.text = "标签编辑"
        // Sends the ids of all selected tags as one string, for example ids 3 and 7 as "3,7".
        binding.mTitleLayout.btnRight.setOnClickHandler {
            subscribeWithCallback(
                ApiClient.getInstance().editTags(joinNonBlank(",", binding.tagSelect.allTags.map { it.id.toString() })),
                onSuccess = TagSaveAction(this)
            )
        }
        val adjust = dpToPx(40, this)
        binding.tagSelect.apply {
            setPadding(0, 0, 0, adjust)
            // Finds the cancelled tag by id on every pager page, uses its allTags index as the
            // child index of that page, and clears the child's selection.
            cancelAction = { tag ->
                pagerAdapter?.tagViews?.forEach { tagView ->
                    tagView.allTags.indexOfFirst { it.id == tag.id }.let { i ->
                        if (i >= 0) {
                            (tagView[i] as UserTagView).run {
                                userTag.selected = false
                                refresh()
                            }
                        }
                    }
                }
            }
            // Sets every page's selectNum to the current count of selected tags.
            numChangeAction = {
                pagerAdapter?.let {
                    val num = binding.tagSelect.allTags?.size ?: 0
                    it.tagViews.forEach {
                        it.selectNum = num
                    }
                }
            }
            // This passes the same 2 that TagAddAction passes to addTagView.
            setTags(2, UserCache.get()?.tags ?: emptyList())
        }

        // Hands the current selection to each group's setSelect before the pager is built from
        // those groups.
        val loadTags: (List<TagGroup>) -> Unit = { groups ->
            groups.forEach { g ->
                g.setSelect(binding.tagSelect.allTags ?: emptyList())
            }
            val removeAction = TagRemoveAction(binding)
            val addAction = TagAddAction(binding)
            pagerAdapter = TagPagerAdapter(this, groups, removeAction, addAction).also { adapter ->
                binding.vpTag.adapter = adapter
                // Keeps every group page alive offscreen instead of recreating pages on tab
                // changes.
                binding.vpTag.offscreenPageLimit = groups.size
                binding.vpTag.scrollable = false
            }
            binding.mTabLayout.setViewPager(binding.vpTag, groups.map {
                it.name
            }.toTypedArray())
        }

        // The request is made only when AppConfig holds no groups yet.
        if (AppConfig.tagGroups.isNotEmpty()) {
            loadTags(AppConfig.tagGroups)
        } else {
            // 启动加载动画
            ActivityTracker.currentActivity?.let { activity ->
                LoadingDialogHolder.dialogRef?.get()?.b()
                // Any earlier dialog in LoadingDialogHolder gets b() first, and the new one is
                // stored there so the error path can reach it.
                val dialog: BasePopupView? = WeakReference(LoadingDialog(activity)).also {
                    LoadingDialogHolder.dialogRef = it
                }.get()
                dialog?.let {
                    it.b_4 = LoadingAnimator()
                    it.l()
                }
            }
            // 数据请求
            subscribeWithCallback(
                ApiClient.getInstance().getTagGroups(),
                onError = { LoadingDialogHolder.dialogRef?.get()?.b() },
                onSuccess = DataLoadingCallback(loadTags)
            )
        }
    }

}
