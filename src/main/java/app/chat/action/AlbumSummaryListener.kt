/*
 * Writes a three-part album summary to AppConfig: the first, second-to-last and last folder, each
 * as name-count-first image path, joined by commas.
 */
package app.chat.action

import com.luck.picture.lib.entity.LocalMediaFolder
import com.luck.picture.lib.interfaces.OnQueryAllAlbumListener

object AlbumSummaryListener : OnQueryAllAlbumListener<LocalMediaFolder> {
    override fun onComplete(result: List<LocalMediaFolder>?) {
        fun summary(f: LocalMediaFolder?) = if (f == null) "" else f.folderName + "-" + f.folderTotalNum + "-" + f.firstImagePath
        val list = result ?: emptyList()
        // With one folder, the first and last parts both describe it and the middle part is empty;
        // null or empty results give ",,".
        AppConfig.albumSummary = summary(list.firstOrNull()) + "," + (if (list.size >= 2) summary(list[list.size - 2]) else "") + "," + summary(list.lastOrNull())
    }
}
