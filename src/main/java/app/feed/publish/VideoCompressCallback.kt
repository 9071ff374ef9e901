/*
 * Adapts a PrepareVideoCompressAction to VideoCompressObserver: success runs it, start and
 * progress are only logged, and failure shows a toast and calls into the loading dialog held in
 * mLoading.
 */
package app.feed.publish

import app.common.loge
import app.common.showToast
import app.feed.publish.VideoCompressObserver
import app.dialog.mLoading

class VideoCompressCallback(
    onSuccess: PrepareVideoCompressAction
) : VideoCompressObserver {
    private val onSuccessCallback: () -> Unit = onSuccess

    override fun onSuccess() {
        onSuccessCallback()
    }

    override fun onStart() {
        loge("mark_i", "开始压缩")
    }

    override fun onFail() {
        showToast("视频压缩失败")
        mLoading?.get()?.b()
    }

    override fun onProgress(f: Float) {
        loge("mark_i", "压缩进度$f")
    }
}
