/*
 * Derives file paths inside folderPath from prefix: prefix.jpg for the thumbnail and prefix.mp4
 * for the video, both built again on each access. For example, folder /a with prefix v gives
 * /a/v.jpg and /a/v.mp4.
 */
package app.media

import java.io.File

class TranscodeOutput(private val prefix: String, val folderPath: String?) {
    var inputPath: String? = null
    val thumbnailPath: String get() = folderPath + File.separator + prefix + ".jpg"

    fun getOutputVideoPath(): String = folderPath + File.separator + prefix + ".mp4"
}
