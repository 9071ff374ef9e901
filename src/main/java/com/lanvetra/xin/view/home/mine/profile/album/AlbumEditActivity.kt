/*
 * Lets the user edit an album shown in a three-column grid: pick one image after a storage
 * permission request and upload it, delete an item after a confirm dialog, drag items to reorder
 * them, and toggle album hiding. The grid is rebuilt from UserCache's comma-joined album string in
 * refreshView. refreshView runs at start and on each UserUpdateEvent. Server calls go through
 * ApiClient or through action objects built with this activity.
 */
package com.lanvetra.xin.view.home.mine.profile.album

import app.base.BaseView
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import albumedit.AddAlbumAction
import albumedit.AlbumDeleteAction
import albumedit.AlbumEditAdapter
import albumedit.AlbumInfoRefresher
import albumedit.HideAlbumAction
import albumedit.HideAlbumSwitchRefresher
import api.ApiClient
import app.base.BasePresenter
import app.base.PermissionActivity
import app.common.joinWithComma
import app.common.loadImage
import app.common.logDebug
import app.common.pickSingleImage
import app.common.setOnClickHandler
import app.common.showRemindDialog
import app.common.showToast
import app.common.subscribeWithCallback
import app.databinding.ActivityAlbumEditBinding
import app.event.UserUpdateEvent
import app.util.showCenterPopup
import app.prefs.UserCache
import app.upload.ImageUploader
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.vip.VipDialog
import com.ralvebex.base.model.RemindInfo
import java.util.Collections
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity

class AlbumEditActivity : PermissionActivity<ActivityAlbumEditBinding, BaseView, BasePresenter<BaseView>>(true) {
    /**
     * Local path of the image picked in onPermissionHandled. The upload button needs it to be
     * non-blank, and refreshView shows it in ivUpload instead of the add icon.
     */
    var avatarPath: String? = null
    private val adapter by lazy { AlbumEditAdapter() }

    override fun initView() {
        binding.llTitle.ivBack.setOnClickHandler { finish() }
        binding.llTitle.tvTitle.text = "真人相册编辑"
        binding.rvAlbum.layoutManager =  GridLayoutManager(this, 3) // 设置GridLayout布局管理器
        binding.rvAlbum.adapter = adapter
        adapter.onDeleteListener = { item ->
            showRemindDialog(RemindInfo("确定要删除这张照片？"), null, AlbumDeleteAction(this, item))
        }
        binding.ivUpload.setOnClickHandler {
            // The album is capped at six items, matching the n/6 count shown in refreshView. At
            // six or more, no permission is asked and no image is picked.
            if (adapter.data.size>=6){
                binding.showToast("相册已满")
            }else{
                // onPermissionHandled opens the picker only when request is DEFAULT_INDEX and
                // which is 1.
                requestPermissionForType(DEFAULT_INDEX, "选取图片需要你的存储权限", 1)
            }

        }
        val user = UserCache.get()
        binding.mHideSwitch.isOpened = user?.hideAlbum == 1
        binding.tvUpload.setOnClickHandler {
            // A blank path shows a toast instead of uploading. Otherwise the picked file goes to
            // ImageUploader.uploadFirst with an AddAlbumAction for this activity.
            if (avatarPath.isNullOrBlank()) {
                showToast("还未选择个人图片")
            } else ImageUploader.uploadFirst(avatarPath ?: "", AddAlbumAction(this))
        }

        binding.mHideSwitch.setOnClickHandler {
            val user = UserCache.get()
            // Turning hiding off needs a confirm dialog first. Turning it on is sent straight away
            // for VIP users; for others the VIP dialog is shown and no request is made.
            if (user?.hideAlbum == 1) {
                showRemindDialog(RemindInfo("隐藏相册功能关闭后，仅会员能重新使用隐藏相册功能，确定关闭嘛？"), null, HideAlbumAction(this))
            } else {
                if (UserCache.isVip())
                    ApiClient.instance.hideAlbum(1).subscribeWithCallback(null, HideAlbumSwitchRefresher(this))
                else
                    showCenterPopup(VipDialog(this, 10), true)
            }
            // The switch is set from the cache as it is at this moment, right after the dialog or
            // request has been started.
            val newUser = UserCache.get()
            binding.mHideSwitch.isOpened = newUser?.hideAlbum == 1
        }

        // 处理拖动
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0) {

            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                // Both positions are read before the list is changed.
                val mFrom = viewHolder.absoluteAdapterPosition
                val mTo = target.absoluteAdapterPosition
                adapter.notifyItemMoved(viewHolder.absoluteAdapterPosition, target.absoluteAdapterPosition)
                // Rotating the sublist moves one item and shifts the rest. Moving from 0 to 2 on
                // [a,b,c] rotates by -1 to [b,c,a]; moving from 2 to 0 rotates by 1 to [c,a,b].
                // Equal positions leave the list unchanged.
                if (mFrom < mTo) {
                    Collections.rotate(adapter.data.subList(mFrom, mTo + 1), -1)
                } else {
                    if (mFrom > mTo) {
                        Collections.rotate(adapter.data.subList(mTo, mFrom + 1), 1)
                    }
                }
                logDebug("dev_i","${mFrom}-$mTo"+"cards的值为${adapter.data.joinWithComma()}")
                // Every step of a drag sends the full new order as a comma-joined string, so a
                // long drag sends one request per step.
                ApiClient.instance.moveAlbum(adapter.data.joinWithComma()).subscribeWithCallback(null, AlbumInfoRefresher)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

            }
        }).attachToRecyclerView(binding.rvAlbum)

        refreshView()
    }

    override fun onPermissionHandled(request: Int, which: Int) {
        if (request == DEFAULT_INDEX && which == 1)
            pickSingleImage(false) {
                // Only the first picked path is kept, and it is previewed in the upload button.
                avatarPath = it.first()
                binding.ivUpload.loadImage(avatarPath, 14)
            }
    }

    private fun refreshView() {
        // Nothing is changed when no user is cached.
        UserCache.get()?.let {
            // A null album gives an empty list. Empty entries from the split are skipped.
            adapter.setNewInstance(it.album?.split(",")?.filter { s -> s.isNotEmpty() }?.toMutableList() ?: arrayListOf())
            binding.tvNum.text = "${adapter.data.size}/6"
            if (avatarPath.isNullOrBlank()) {
                binding.ivUpload.setImageResource(R.drawable.ic_photo_add)
            }else{
                binding.ivUpload.loadImage(avatarPath, 14)
            }
        }
    }

    override fun createBinding() = ActivityAlbumEditBinding.inflate(layoutInflater)

    override fun createPresenter(): BasePresenter<BaseView>? = null

    /**
     * Rebuilds the grid and the count whenever a UserUpdateEvent arrives, reading the album again
     * from UserCache.
     */
    @Subscribe
    fun userEvent(event: UserUpdateEvent) {
        refreshView()
    }

    object Launcher {
        /**
         * A null context starts nothing.
         */
        fun start(context: Context?) {
            context?.run {
                startActivity<AlbumEditActivity>()
            }
        }
    }

    companion object {
        /**
         * Request code for the storage permission that is asked for before picking an image.
         */
        private const val DEFAULT_INDEX = 0
    }
}
