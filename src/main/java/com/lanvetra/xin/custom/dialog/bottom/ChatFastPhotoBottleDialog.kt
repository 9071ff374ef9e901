/*
 * Shows the chat quick-photo bottom sheet: a five-column grid of saved photo URI strings read from
 * AppSettings.chatPhoto. When j() runs, it binds the grid to the adapter, drops each saved URI
 * whose content query returns null, shows the rest and writes that trimmed list back to settings,
 * then hooks the add and delete buttons to their handlers. Views are resolved lazily through
 * lookup objects, so each is first found when j() touches it, and adapterOf() exposes the same
 * adapter instance outside the class.
 */
package com.lanvetra.xin.custom.dialog.bottom

import android.annotation.SuppressLint
import android.net.Uri
import android.util.Log
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.dialogs.AddButtonLookup
import app.chat.dialogs.DeleteButtonLookup
import app.chat.dialogs.FastPhotoAdapter
import app.chat.dialogs.PhotoAdapterFactory
import app.chat.dialogs.PhotoListLookup
import app.chat.dialogs.PhotoPickLambda
import app.chat.dialogs.PhotoSelectLambda
import app.chat.dialogs.ToggleSelectLambda
import app.common.setOnClickHandler
import app.prefs.AppSettings
import com.lxj.xpopup.core.BottomPopupView
import com.lanvetra.xin.R
import com.lanvetra.xin.view.home.message.chat.ChatActivity

/**
 * 快捷语 - 快捷图片
 */
@SuppressLint("ViewConstructor")
class ChatFastPhotoBottleDialog(
    context: ChatActivity,
    val selectPhoto: (String) -> Unit
) : BottomPopupView(context) {

    /**
     * One adapter per dialog, created on first use by PhotoAdapterFactory; the grid and
     * adapterOf() share this instance.
     */
    private val adapter: FastPhotoAdapter by lazy(PhotoAdapterFactory)
    /**
     * The !! makes a lookup that returns null throw on first access.
     */
    private val rvPhoto: RecyclerView by lazy { PhotoListLookup(this)()!! }
    private val tvAdd: TextView by lazy { AddButtonLookup(this)()!! }
    private val tvDelete: TextView by lazy { DeleteButtonLookup(this)()!! }
    fun adapterOf(): FastPhotoAdapter = adapter

    override fun getImplLayoutId() = R.layout.dialog_chat_fast_photo

    @SuppressLint("NewApi")
    override fun j() {
        // Five photos per row.
        rvPhoto.layoutManager = GridLayoutManager(context, 5)
        rvPhoto.adapter = adapter
        adapter.onPhotoClick = PhotoSelectLambda(this)
        //获取本地缓存数据
        val dataPhoto = AppSettings.chatPhoto.paths?.toMutableList() ?: mutableListOf()
        //过一下图片列表 移除已删除文件
        try {
            // A query that throws is handled per entry, so the other entries are still checked.
            val contentResolver = context.contentResolver
            // This pass only logs each cursor's column count, or "null", and closes the cursor; no
            // entry is removed here.
            for (s in dataPhoto) {
                try {
                    val query = contentResolver.query(Uri.parse(s), null, null, null, null)
                    Log.i("TAG", query?.columnCount.toString())
                    query?.close()
                } catch (_: Exception) {
                }
            }
            // Removals are collected and applied after the loop, because removing from dataPhoto
            // while iterating it would throw ConcurrentModificationException.
            val deletes = mutableListOf<String>()
            // A URI whose query returns null is treated as a deleted file; one whose query throws is
            // kept. Every cursor that is returned is closed.
            for (s in dataPhoto) {
                val query = try {
                    contentResolver.query(Uri.parse(s), null, null, null, null)
                } catch (_: Exception) {
                    continue
                }
                if (query == null) {
                    deletes.add(s)
                } else {
                    query.close()
                }
            }
            for (s in deletes) {
                dataPhoto.remove(s)
            }
        } catch (_: Exception) {
        }
        // If anything in the outer try throws before the removal loop, the list is shown and saved
        // with no removals.
        adapter.setList(dataPhoto)
        // Saving the filtered list means removed entries are not checked again; e.g. three saved
        // URIs with one null query leave two shown and two stored.
        AppSettings.updateChatPhoto(dataPhoto)
        //添加图片
        tvAdd.setOnClickHandler(PhotoPickLambda(this))
        //编辑删除
        tvDelete.setOnClickHandler(ToggleSelectLambda(this))
    }

}
