/*
 * Lets the user upload a real-person photo. Tapping the image requests storage permission, with a
 * ValvoNorChooseAction built on this activity. Tapping check shows a reminder that carries
 * UploadFaceAction, which reads imagePath. verifyFace queries the face result for a ruid and
 * passes it to listeners built with this activity.
 */
package com.lanvetra.xin.view.home.mine.real

import app.base.BaseView
import android.content.Context
import app.base.PermissionActivity
import app.common.cachedRequest
import app.common.setThrottledClick
import app.common.showRemindDialog
import app.common.setOnClickHandler
import app.databinding.ActivityValvoNorBinding
import app.db.CallbackDispatcher
import app.db.DispatchListener
import api.ApiClient
import app.base.BasePresenter
import com.amap.api.mapcore.util.e5_2
import com.ralvebex.base.model.RemindInfo
import valvonor.verify.ValvoNorChooseAction

class ValvoNorActivity : PermissionActivity<ActivityValvoNorBinding, BaseView, BasePresenter<BaseView>>(false) {

    /**
     * Read by UploadFaceAction, and a null or blank value makes the upload stop with a toast.
     */
    var imagePath: String? = null

    val keyBlob = "Ofs5AkCahc7Do8LjLvpDe95GsiknvNe4JQbau1PYfyNsfehysnOXHXFmaUak/Q1ShO5RkBQV2SCsIOmNN81t+H2kXEU7c24wOj7M6XE2FaJtko/Y2DlgArt4veS/MZXKASQg216XcVbPJv2UBgAT+miGWlubc7hgMQ8Se9TPJShBIJO7tuijuyLuJlOXmujeNVWR0D6DwR8hCafkAzaNW4oF1aGM51tDThx/CM7QO5byT+c2p6xS5Wpmlv2VFzybS8IAFVr20pMQvnogkEgcNZaUY4v9baSSxMLxdBHG9+vFzjTa3gGNEn9Gduv71wZ8QkKWwE7kwdKa96dnZ9j8lQ=="

    companion object {
        const val INITIAL_INDEX = 0
    }

    object Starter {
        /**
         * Does nothing when the context is null.
         */
        fun start(context: Context?) {
            context?.let { ctx ->
                e5_2.d(ctx, ValvoNorActivity::class.java)
            }
        }
    }


    override fun createBinding(): ActivityValvoNorBinding = ActivityValvoNorBinding.inflate(layoutInflater)

    override fun createPresenter(): BasePresenter<BaseView>? = null

    override fun initView() {
        binding.llTitle.apply {
            titleText.text = "上传真人相册"
            ivBack.setOnClickHandler { finish() }
        }
        binding.ivImage.setThrottledClick {
            // The storage permission request carries this activity and a ValvoNorChooseAction
            // built from it.
            PermissionActivity.requestPermissionForType(this, 0, "上传个人相册需要你的存储权限", 0, ValvoNorChooseAction(this))
        }
        binding.tvCheck.setThrottledClick {
            // The upload is not started on this tap, because UploadFaceAction is passed to
            // showRemindDialog as its action argument.
            showRemindDialog(this, RemindInfo("认证后将至少保留一张真人照片在个人主页展示"), null, UploadFaceAction(this))
        }
    }

    // 查询人脸认证结果
    fun verifyFace(ruid: String) {
        // Wraps the check in cachedRequest and sends its outcome to a DispatchListener and a
        // CallbackDispatcher, built with this activity and the codes 17 and 16.
        cachedRequest(ApiClient.getInstance().checkFaceResult(ruid))
            .subscribe(
                DispatchListener(this, 17),
                CallbackDispatcher(this, 16)
            )

    }

}
