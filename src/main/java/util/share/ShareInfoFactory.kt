/*
 * Builds a ZalteViaInfo for an image. When a view is given, it adds that view's position in the
 * window and its size, and it fills an empty image URL from the other one.
 */
package util.share

import android.view.View
import draggableview.DraggableInfo
import zaltevia.ZalteViaInfo

object ShareInfoFactory {
    fun createInfo(
        view: View?,
        originImg: String,
        thumbnailImg: String,
        imageSize: Long,
    ): ZalteViaInfo {
        val info = if (view != null) {
            // getLocationInWindow writes x into index 0 and y into index 1.
            val location = IntArray(2)
            view.getLocationInWindow(location)
            ZalteViaInfo(
                originImg,
                thumbnailImg,
                draggableInfo = DraggableInfo(
                    location[0],
                    location[1],
                    view.width,
                    view.height,
                ),
                imageSize = imageSize,
            )
        } else {
            ZalteViaInfo(originImg, thumbnailImg, imageSize = imageSize)
        }
        // If only originImg is empty, it takes the thumbnail. In every other case with an empty
        // side, including both empty, thumbnailImg takes originImg.
        if (info.originImg.isEmpty() || info.thumbnailImg.isEmpty()) {
            if (info.originImg.isEmpty() && info.thumbnailImg.isNotEmpty()) {
                info.originImg = info.thumbnailImg
            } else {
                info.thumbnailImg = info.originImg
            }
        }
        return info
    }

    class ThumbnailInfo(thumbnailUrl: String) {
        val url = thumbnailUrl
        val title = ""
        val duration = 0L
    }
}
