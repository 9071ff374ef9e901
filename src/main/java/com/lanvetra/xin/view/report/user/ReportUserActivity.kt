/*
 * Lets the user report another user by picking one of eight reasons, with free text required when
 * "其他" is chosen, optionally attaching up to four images, and setting a ban-word switch. With no
 * images, submit calls ApiClient.reportUser directly, and success comes back through the
 * presenter's view. With images, the paths go to ImageUploader along with a ReportUploadCallback
 * that carries the user id, the reason, the switch state and the presenter. The reported user
 * comes lazily from the "user" intent extra.
 */
package com.lanvetra.xin.view.report.user

import adapter.ImageSelectAdapter
import adapter.ReasonAdapter
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import api.ApiClient
import app.base.BaseActivity
import app.base.BasePresenter
import ch.ielse.view.SwitchView
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.view.AvatarView
import com.lanvetra.xin.custom.view.nick.NickText
import app.common.cachedRequest
import app.common.pickImages
import app.common.setHidden
import app.common.setOnClickHandler
import app.common.setThrottledClick
import app.common.setVisible
import app.common.showKeyboardDelayed
import app.common.showToast
import app.databinding.ActivityReportUserBinding
import app.databinding.TitleBarBinding
import app.model.UserProfile2 as User
import reportuser.ImagePickHandler
import reportuser.ReportUploadCallback
import reportuser.ReportUserPresenter
import reportuser.ReportView
import app.upload.ImageUploader
import app.upload.ListResultCallback

class ReportUserActivity : BaseActivity<ViewBinding, ReportView, BasePresenter<ReportView>>(false),
    ReportView {

    val reasonAdapter: ReasonAdapter = ReasonAdapter()
    val imageAdapter: ImageSelectAdapter = ImageSelectAdapter()

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * initView reads user to fill the avatar and nickname, so a missing or wrongly typed "user"
     * extra makes this cast fail during setup rather than on submit.
     */
    val user: User by lazy {
        intent.getSerializableExtra("user") as User
    }

    override fun initView() {
        val binding = binding as ActivityReportUserBinding
        binding.run {

            mTitleLayout.tvTitle.text = "举报用户"
            mTitleLayout.ivBack.setOnClickHandler {
                finish()
            }

            ivSubmit.setThrottledClick {
                if (reasonAdapter.selectedReason.isBlank()) {
                    showToast("还没有选择原因")
                    return@setThrottledClick
                }

                // The "其他" choice requires typed text. For any other choice, text in tvReason is
                // ignored.
                if ("其他".equals(reasonAdapter.selectedReason) && tvReason.text.toString().isBlank()) {
                    showToast("还没有填写原因")
                    return@setThrottledClick
                }

                // Example: choosing "色情言论" sends that label, while choosing "其他" and typing a
                // description sends the typed text instead of the label.
                val reason = if ("其他".equals(reasonAdapter.selectedReason)) tvReason.text.toString() else reasonAdapter.selectedReason

                // The presenter comes from createPresenter. If it is null, validation passes but
                // nothing is sent.
                val reportPresenter = presenter as ReportUserPresenter?
                if (reportPresenter != null) {
                    val id = user.id
                    // Only each item's realPath is used. Whether this list is empty decides
                    // between a direct report and an upload first.
                    val imagePaths = imageAdapter.items.map { it.realPath }
                    val banWord = svBanWord.isOpened
                    if (imagePaths.isEmpty()) {
                        // With no images, the image argument is an empty string. Success goes
                        // through the presenter's view with a safe call, so nothing happens if
                        // that view is null.
                        cachedRequest(ApiClient.getInstance().reportUser(id, reason, "", banWord))
                            .subscribe({ reportPresenter.view?.onReportSuccess() }, {
                                it.printStackTrace()
                                showToast("举报失败")
                            })
                    } else {
                        // This branch sends no report itself. The request after the upload is left
                        // to the ReportUploadCallback, which is given the id, the resolved reason,
                        // the switch state and the presenter.
                        ImageUploader.uploadImages(
                            ListResultCallback(ReportUploadCallback(id, reason, banWord, reportPresenter)),
                            6,
                            1,
                            imagePaths
                        )
                    }
                }
            }

            avAvatar.setUser(user, false, null)
            ntNick.refreshNick(user)

            rvReason.layoutManager = GridLayoutManager(this@ReportUserActivity, 2)
            rvReason.adapter = reasonAdapter
            // Choosing "其他" shows the text field and brings up the keyboard for it. Any other
            // choice hides the field again.
            reasonAdapter.onReasonSelectedListener = {
                val isOther = "其他".equals(it)
                if (isOther) {
                    tvReason.setVisible()
                    tvReason.showKeyboardDelayed()
                } else {
                    tvReason.setHidden(false)
                }
            }
            // The last label must match the "其他" literal compared in the listener above and in the
            // submit checks. Otherwise the free-text path is never taken.
            reasonAdapter.setData(
                listOf(
                    "资料违规",
                    "垃圾营销",
                    "色情言论",
                    "诱导诈骗",
                    "污言秽语",
                    "恶意扔炸弹",
                    "违法行为",
                    "其他"
                )
            )

            rvImage.layoutManager = GridLayoutManager(this@ReportUserActivity, 4)
            rvImage.adapter = imageAdapter
            ivImageAdd.setOnClickHandler {
                // The limit of four is checked here and also passed to pickImages. The current
                // items go in as a copied list, and the picker result is handled by an
                // ImagePickHandler for this activity.
                if (imageAdapter.items.size >= 4) {
                    showToast("最多四张图片")
                    return@setOnClickHandler

                }
                pickImages(
                    this@ReportUserActivity,
                    imageAdapter.items.toList(),
                    4,
                    ImagePickHandler(this@ReportUserActivity)
                )
            }
        }
    }

    // Inflates the layout and binds the required child views
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_report_user, null, false)
        // missingId is set before each lookup, so the exception names the first absent view. For
        // example, if everything up to sv_banWord exists but tv_1 does not, it names tv_1. tv_1,
        // tv_2 and tv_banWord must exist but are not stored in the binding.
        var missingId = R.id.av_avatar
        val avAvatar = ViewBindings.findChildViewById(view, R.id.av_avatar) as AvatarView?
        if (avAvatar != null) {
            missingId = R.id.iv_image_add
            val ivImageAdd = ViewBindings.findChildViewById(view, R.id.iv_image_add) as ImageView?
            if (ivImageAdd != null) {
                missingId = R.id.iv_submit
                val ivSubmit = ViewBindings.findChildViewById(view, R.id.iv_submit) as TextView?
                if (ivSubmit != null) {
                    missingId = R.id.mTitleLayout
                    val titleView: View? = ViewBindings.findChildViewById(view, R.id.mTitleLayout)
                    if (titleView != null) {
                        val titleBinding = TitleBarBinding.bind(titleView)
                        missingId = R.id.nt_nick
                        val ntNick = ViewBindings.findChildViewById(view, R.id.nt_nick) as NickText?
                        if (ntNick != null) {
                            missingId = R.id.rv_image
                            val rvImage = ViewBindings.findChildViewById(view, R.id.rv_image) as RecyclerView?
                            if (rvImage != null) {
                                missingId = R.id.rv_reason
                                val rvReason = ViewBindings.findChildViewById(view, R.id.rv_reason) as RecyclerView?
                                if (rvReason != null) {
                                    missingId = R.id.sv_banWord
                                    val svBanWord = ViewBindings.findChildViewById(view, R.id.sv_banWord) as SwitchView?
                                    if (svBanWord != null) {
                                        missingId = R.id.tv_1
                                        if ((ViewBindings.findChildViewById(view, R.id.tv_1) as TextView?) != null) {
                                            missingId = R.id.tv_2
                                            if ((ViewBindings.findChildViewById(view, R.id.tv_2) as TextView?) != null) {
                                                missingId = R.id.tv_banWord
                                                if ((ViewBindings.findChildViewById(view, R.id.tv_banWord) as TextView?) != null) {
                                                    missingId = R.id.tv_reason
                                                    val tvReason = ViewBindings.findChildViewById(view, R.id.tv_reason) as EditText?
                                                    if (tvReason != null) {
                                                        return ActivityReportUserBinding(
                                                            view as ConstraintLayout, avAvatar, ivImageAdd, ivSubmit,
                                                            titleBinding, ntNick, rvImage, rvReason, svBanWord, tvReason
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
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createPresenter(): BasePresenter<ReportView>? {
        return ReportUserPresenter()
    }

    /**
     * The no-image submit path reaches this method through the presenter's view. It shows a toast
     * and closes the screen.
     */
    override fun onReportSuccess() {
        showToast("举报成功")
        finish()
    }
}
