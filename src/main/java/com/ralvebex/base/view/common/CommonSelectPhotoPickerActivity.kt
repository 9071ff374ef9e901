/*
 * Lets the user pick images or videos with the system photo picker and returns local file paths
 * through the companion's onPicked callback. Launcher.start passes the type, the maximum count
 * under the "id" key, and mode. initView registers the result launcher and launches the picker
 * straight away. Each returned Uri is copied into the external cache by copyToCache, remembered in
 * copiedPaths, and the paths go to onPicked. Both this result and the UCrop result in
 * onActivityResult clear onPicked and finish the activity, so a caller must set onPicked before
 * every start.
 */
package com.ralvebex.base.view.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import app.base.BaseActivity
import app.base.BasePresenter
import app.base.BaseView
import com.amap.api.mapcore.util.e5_2
import app.databinding.ActivityCommonPhotoPickerBinding
import com.yalantis.ucrop.UCrop
import java.io.File

class CommonSelectPhotoPickerActivity : BaseActivity<ViewBinding, BaseView, BasePresenter<BaseView>>(false) {


    var pickLauncher: ActivityResultLauncher<Intent>? = null

    override fun createBinding(): ViewBinding {
        return ActivityCommonPhotoPickerBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    override fun initView() {
        // On any result, including cancel, onPicked is cleared and the activity finishes. onPicked
        // is only called when the result is RESULT_OK with data.
        pickLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val data = result.data
            if (result.resultCode == RESULT_OK && data != null) {
                val uris = ArrayList<Uri>()
                val clipData = data.clipData
                // Several selections arrive in clipData, while a single one arrives in data.data.
                if (clipData != null) {
                    for (index in 0 until clipData.itemCount) {
                        uris.add(clipData.getItemAt(index).uri)
                    }
                } else {
                    data.data?.let { uris.add(it) }
                }
                // Uris whose copy throws are dropped, so the list can be shorter than the
                // selection.
                onPicked?.invoke(uris.mapNotNull { copyToCache(it) })
            }
            onPicked = null
            finish()
        }
        // Defaults to 1, which gives a single-item pick.
        val maxCnt = intent.getIntExtra("id", 1)
        val type = intent.getStringExtra("type")
        val pickIntent = Intent(MediaStore.ACTION_PICK_IMAGES)
        // The picker takes a maximum only above 1 and cancels a single pick that carries one.
        if (maxCnt > 1) pickIntent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, maxCnt)
        pickIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, maxCnt)
        if (type == "video") {
            pickIntent.type = "video/*"
        } else {
            pickIntent.type = "image/*"
        }
        pickLauncher?.launch(pickIntent)
    }

    fun copyToCache(uri: Uri): String? {
        // A blank cached path is treated as a miss, and the file is copied again.
        copiedPaths[uri.toString()]?.let { if (!it.isBlank()) return it }
        // Files are named by the current time and always end in .jpg, videos included.
        val dst = File(applicationContext.externalCacheDir, "copy_cache_${System.currentTimeMillis()}.jpg")
        try {
            applicationContext.contentResolver.openInputStream(uri)?.use { input ->
                dst.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
        } catch (e: Exception) {
            // A failed copy returns null and leaves copiedPaths unchanged.
            return null
        }
        copiedPaths[uri.toString()] = dst.absolutePath
        return dst.absolutePath
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            UCrop.REQUEST_CROP -> {
                if (resultCode == RESULT_OK) {
                    val output = data?.let(UCrop::getOutput)
                    // The crop result is a one-element list. When UCrop gives no output path, that
                    // element is an empty string.
                    onPicked?.invoke(listOf(output?.path ?: ""))
                }
                onPicked = null
                finish()
            }
        }
    }

    companion object Launcher {
        /**
         * Keyed by the Uri string and held in the companion, so it outlives each activity instance
         * within the process.
         */
        val copiedPaths = HashMap<String, String>()

        fun start(context: Context?, type: String?, maxCount: Int, mode: Boolean) {
            if (context != null) {
                e5_2.d(
                    context, CommonSelectPhotoPickerActivity::class.java,
                    "type" to type,
                    "id" to maxCount,
                    "mode" to mode
                )
            }
        }

        var onPicked: ((List<String>) -> Unit)? = null
    }
}
