/*
 * Builds a report form for a Feed taken from the intent. It shows the author's avatar, nick and
 * post time, a two-column grid of six fixed reasons, and a four-column grid of picked images.
 * Choosing "其他" reveals a free-text box. On submit, the chosen reason is checked and then sent
 * with the author id and feed id through cachedRequest and reportFeed.
 */
package com.lanvetra.xin.view.report.feed

import adapter.ImageSelectAdapter
import adapter.ReasonAdapter
import androidx.recyclerview.widget.GridLayoutManager
import api.ApiClient
import app.base.BaseActivity
import app.base.BasePresenter
import app.base.BaseView
import app.dispatch3.TaskCallback
import app.model.Feed
import com.lanvetra.xin.custom.view.nick.NickText
import app.common.cachedRequest
import app.common.formatRelativeTime
import app.common.gone
import app.common.pickImages
import app.common.setOnClickHandler
import app.common.setOnSingleClickListener
import app.common.show
import app.common.showKeyboardDelayed
import app.common.showToast
import app.databinding.ActivityReportFeedBinding
import androidx.viewbinding.ViewBinding as LayoutBinding
import app.db.ZenvaNoListener
import picker.ImageResultHandler

/**
 * 广场动态的举报界面
 */
class ReportFeedActivity : BaseActivity<LayoutBinding, BaseView, BasePresenter<BaseView>>(false) {

    val imageAdapter = ImageSelectAdapter()
    val reasonAdapter = ReasonAdapter()
    /**
     * The value is read lazily, first when initView fills in the author row. The cast throws if
     * the starting intent lacks a Feed under the key "feed".
     */
    val feed by lazy { intent.getSerializableExtra("feed") as Feed }

    /**
     * This handler is installed as reasonAdapter.onSelected and receives the label of the reason
     * just chosen.
     */
    inner class ReasonSelectedHandler(private val binding: ActivityReportFeedBinding) : ((String) -> Unit) {
        //选择“其他”时显示原因输入框
        override fun invoke(s: String) {
            // The comparison must match the "其他" label in the list set below exactly, or the text
            // box never appears.
            if (s == "其他") {
                binding.tvReason.show()
                binding.tvReason.showKeyboardDelayed()
            } else {
                binding.tvReason.gone(false)
            }
        }
    }

    override fun initView() {
        with(binding as ActivityReportFeedBinding) {
            mTitleLayout.tvTitle.text = "举报用户动态"
            mTitleLayout.ivBack.setOnClickHandler {
                finish()
            }

            //提交
            ivSubmit.setOnSingleClickListener {
                // A blank selectedReason means no reason has been chosen yet.
                if (reasonAdapter.selectedReason.isBlank()) {
                    showToast(this@ReportFeedActivity, "还没有选择原因")
                } else {
                    // For example, if "其他" is selected and the box is empty or only spaces, the
                    // report is stopped with a toast.
                    if ("其他" == reasonAdapter.selectedReason && (binding as ActivityReportFeedBinding).tvReason.text.toString().isBlank()) {
                        showToast(this@ReportFeedActivity, "还没有填写原因")
                    } else {
                        // For example, choosing "色情" sends "色情", while choosing "其他" sends
                        // whatever was typed in the box.
                        val reason = if ("其他" == reasonAdapter.selectedReason) {
                            (binding as ActivityReportFeedBinding).tvReason.text.toString()
                        } else {
                            reasonAdapter.selectedReason
                        }
                        // The report names both the author, through feed.user.id, and the post,
                        // through feed.id.
                        cachedRequest(ApiClient.getInstance().reportFeed(feed.user.id, feed.id, reason))
                                .subscribe(ZenvaNoListener(this@ReportFeedActivity, 18), TaskCallback(this@ReportFeedActivity, 21))
                    }
                }
            }

            avAvatar.setUser(feed.user, false, null)
            NickText.refreshNick(ntNick, feed.user, false, 6)
            tvInfo.text = "${feed.createTime?.formatRelativeTime()} 发布的动态"

            //列表
            val layoutManager = GridLayoutManager(this@ReportFeedActivity, 2)
            rvReason.layoutManager = layoutManager
            rvReason.adapter = reasonAdapter
            reasonAdapter.onSelected = ReasonSelectedHandler(this)
            // These are six labels in a two-column grid, so "其他" ends up last, in the third row.
            reasonAdapter.setData(arrayOf("垃圾营销", "色情", "诈骗", "污言秽语", "违法", "其他").asList())

            //图片
            val layoutManager2 = GridLayoutManager(this@ReportFeedActivity, 4)
            rvImage.layoutManager = layoutManager2
            rvImage.adapter = imageAdapter

            //挑选照片
            ivImageAdd.setOnClickHandler {
                // There is a cap of four images. At three images the picker still opens, with room
                // for one more.
                if (imageAdapter.items.size >= 4) {
                    showToast(this@ReportFeedActivity, "最多四张图片")
                } else {
                    // toList hands the picker a copy of the current items as its starting
                    // selection, with a maximum of 4.
                    pickImages(this@ReportFeedActivity, imageAdapter.items.toList(), 4, ImageResultHandler(this@ReportFeedActivity))
                }
            }
        }
    }

    override fun createBinding(): LayoutBinding = ActivityReportFeedBinding.inflate(layoutInflater)

    override fun createPresenter(): BasePresenter<BaseView>? = null
}
