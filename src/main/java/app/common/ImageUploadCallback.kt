/*
 * Routes two listener interfaces into one list callback. PictureSelector results arrive as
 * LocalMedia lists and upload successes as path lists, and both reach callback unchanged. Upload
 * failures only show a toast, and only when ImageUploader.appContext is set; cancelling does
 * nothing.
 */
package app.common

import app.upload.ImageUploader
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

internal class ImageUploadCallback(
    val callback: (List<*>) -> Unit
) : OnResultCallbackListener<LocalMedia>, ImageUploader.UploadListener {

    override fun onSuccess(paths: List<*>) {
        callback(paths)
    }

    override fun onFailure(throwable: Throwable) {
        ImageUploader.appContext?.showToast("图片上传失败:${throwable.message}")
    }

    override fun onCancel() {
        // Do nothing
    }

    override fun onResult(result: ArrayList<LocalMedia>?) {
        callback(result?.toList() ?: emptyList<LocalMedia>())
    }
}
