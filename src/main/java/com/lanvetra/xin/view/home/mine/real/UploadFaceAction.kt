/*
 * Uploads the activity's imagePath with a ValvoNorPathHandler built on the same activity. If the
 * path is null or blank, it shows a toast and returns without uploading.
 */
package com.lanvetra.xin.view.home.mine.real

import app.common.showToast
import app.upload.ImageUploader
import valvonor.verify.ValvoNorPathHandler

class UploadFaceAction(private val activity: ValvoNorActivity) : () -> Unit {
    override fun invoke() {
        activity.run {
            if (imagePath.isNullOrBlank()) {
                showToast(this,"请先选择图片")
                return
            }
            ImageUploader.uploadFirst(imagePath ?: "", ValvoNorPathHandler(activity))
        }
    }

}
