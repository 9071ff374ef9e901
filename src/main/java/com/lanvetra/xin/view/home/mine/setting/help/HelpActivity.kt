/*
 * Lets the user write feedback, attach up to four images and submit it, or open a chat from the
 * same screen. createBinding looks up every required child view and builds an ActivityHelpBinding.
 * initView then attaches the click handlers to that binding. The shared imageAdapter feeds the
 * four-column image grid, and the confirm and add handlers also read it. On submit, blank text
 * stops with a toast. With no images, the text goes straight to addSuggest. Otherwise the images'
 * real paths go to ImageUploader, and SubmitFeedbackAction receives the opinion text through a
 * ListResultCallback.
 */
package com.lanvetra.xin.view.home.mine.setting.help

import app.base.BaseView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import api.ApiClient
import adapter.ImageSelectAdapter
import app.base.BasePresenter
import app.base.PermissionActivity
import app.common.setOnClickHandler
import app.common.showToast
import app.common.request
import app.databinding.ActivityHelpBinding
import app.databinding.TitleBarBinding
import app.help.FeedbackSuccessAction
import app.help.OpenChatAction
import app.help.PickImagesAction
import app.help.SubmitFeedbackAction
import app.upload.ImageUploader
import app.upload.ListResultCallback
import app.util.AppUtils
import util.ViewFinder as ViewLookup
import com.luck.picture.lib.entity.LocalMedia
import com.lanvetra.xin.R

/**
 * Returns null from createPresenter, so all work here goes through the view binding and the
 * ApiClient calls in initView.
 */
class HelpActivity : PermissionActivity<ViewBinding, BaseView, BasePresenter<BaseView>>(false) {
    companion object {
        @JvmField
        val NO_CODE = 0
    }

    /**
     * The one list of picked images: the grid displays it, the add button reads its size for the
     * limit, and submit reads its items to decide between plain and upload submission.
     */
    @JvmField
    val imageAdapter = ImageSelectAdapter()
    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    // Inflates the layout and binds its required child views
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_help, null, false)
        // id always holds the last ID looked up, so when a lookup returns null the exception below
        // names that view. Later IDs are never reached.
        var id = R.id.iv_image_add
        val ivImageAdd = ViewLookup.findChildViewById(R.id.iv_image_add, view) as ImageView?
        if (ivImageAdd != null) {
            id = R.id.mTitleLayout
            val titleLayout = ViewLookup.findChildViewById(R.id.mTitleLayout, view)
            if (titleLayout != null) {
                val titleBar = TitleBarBinding.bind(titleLayout)
                id = R.id.rv_image
                val rvImage = ViewLookup.findChildViewById(R.id.rv_image, view) as RecyclerView?
                if (rvImage != null) {
                    id = R.id.tv_2
                    if ((ViewLookup.findChildViewById(R.id.tv_2, view) as TextView?) != null) {
                        id = R.id.tv_confirm
                        val tvConfirm = ViewLookup.findChildViewById(R.id.tv_confirm, view) as TextView?
                        if (tvConfirm != null) {
                            id = R.id.tv_kefu
                            val tvKefu = ViewLookup.findChildViewById(R.id.tv_kefu, view) as TextView?
                            if (tvKefu != null) {
                                id = R.id.tv_reason
                                val tvReason = ViewLookup.findChildViewById(R.id.tv_reason, view) as EditText?
                                if (tvReason != null) {
                                    return ActivityHelpBinding(
                                        view as ConstraintLayout,
                                        ivImageAdd,
                                        titleBar,
                                        rvImage,
                                        tvConfirm,
                                        tvKefu,
                                        tvReason
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if iv_image_add and mTitleLayout are found but rv_image is not, id is still
        // R.id.rv_image here. The message then carries that view's full resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        (viewBinding as ActivityHelpBinding).let {
            setOnClickHandler(it.titleBar.ivBack) {
                finish()
            }
            it.titleBar.tvTitle.text = "意见反馈"
            // Blank input covers empty text and text made only of whitespace. Either one shows a
            // toast and returns before any request or upload is started.
            setOnClickHandler(it.tvConfirm) { _ ->
                var opinion = it.tvReason.text.toString()
                if (opinion.isBlank()) {
                    showToast("还没有填写意见")
                    return@setOnClickHandler
                }
                val imageList = imageAdapter.items
                // isNullOrEmpty treats a null items list the same as an empty one, so both cases
                // send the opinion with a null second argument and no upload.
                if (imageList.isNullOrEmpty()) {
                    ApiClient.getInstance()
                        .addSuggest(opinion, null)
                        .request(null, FeedbackSuccessAction(this))
                } else {
                    // Only each LocalMedia's realPath is passed on. The uploader and
                    // SubmitFeedbackAction never see the media objects themselves.
                    val paths = imageList.map { localMedia: LocalMedia -> localMedia.realPath }
                    val checkPositionAdapter: ListResultCallback =
                        ListResultCallback(SubmitFeedbackAction(opinion, this))
                    ImageUploader.startUpload(
                        checkPositionAdapter,
                        5,
                        1,
                        paths
                    )
                }
            }
            // Four columns, so the maximum of four images fits in a single row.
            val gridLayoutManager = GridLayoutManager(this, 4)
            it.rvImage.layoutManager = gridLayoutManager
            it.rvImage.adapter = imageAdapter

            setOnClickHandler(it.ivImageAdd) {
                // The limit is checked before asking for permission. With 3 images the request
                // goes ahead, and with 4 only the toast appears. Type 0 is the same type the
                // permission screen uses for album storage, and PickImagesAction runs once it is
                // granted.
                if (imageAdapter.items.size < 4) {
                    requestPermissionForType(
                        0,
                        "提供意见图片需要您的存储权限。",
                        action = PickImagesAction(this)
                    )
                } else {
                    showToast("最多四张图片")
                }
            }

            setOnClickHandler(it.tvKefu) {
                NO_CODE.run {
                    // The user info fetched for the parsed key is handed to OpenChatAction, which
                    // receives this activity to open the chat from.
                    ApiClient.getInstance()
                        .getUserInfo(AppUtils.parseXinKey("xin_101"))
                        .request(null, OpenChatAction(this@HelpActivity))
                }

            }
        }

    }

}
