/*
 * Turns picked video paths into LocalMedia items with the real path and mime type "video" set,
 * then passes the list to callback.
 */
package app.common

import com.luck.picture.lib.entity.LocalMedia

class VideoSelectCallback(
    private val callback: (List<LocalMedia>) -> Unit
) : (List<String>) -> Unit {
    override fun invoke(videoPaths: List<String>) {
        val localMedias = videoPaths.map { LocalMedia().apply { realPath = it; mimeType = "video" } }
        callback(localMedias)
    }
}
