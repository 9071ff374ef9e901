package zaltevia

import draggableview.DraggableInfo
import java.io.Serializable

/**
 * 可拖拽图片信息
 * @property [originImg] 原图地址
 * @property [thumbnailImg] 缩略图地址
 * @property [draggableInfo] 图片拖拽信息
 * @property [imageSize] 图片大小
 * @property [imageCanDown] 图片是否可以下载
 */
data class ZalteViaInfo(
    var originImg: String = "",
    var thumbnailImg: String = "",
    var draggableInfo: DraggableInfo = DraggableInfo(),
    val imageSize: Long = 0,
    val imageCanDown: Boolean = true
): Serializable
