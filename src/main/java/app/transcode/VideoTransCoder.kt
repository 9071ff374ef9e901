/*
 * Copies the path and mode from a CompressConfig and keeps a Result that starts with the source
 * path. frameRateCommand becomes -r 30 for a frame rate of 30 and stays empty for zero or less.
 */
package app.transcode

import app.media.CompressConfig
import app.media.DefaultBitrateMode
import app.media.TranscodeOutput

class VideoTransCoder(config: CompressConfig) {
    val sourcePath: String? = config.sourcePath
    val mode: DefaultBitrateMode? = config.mode
    val frameRateCommand: String = if (config.frameRate > 0) "-r " + config.frameRate else ""
    val result = Result(sourcePath, null)
    lateinit var outputInfo: TranscodeOutput
    var outputSize: String? = null

    class Result(var videoPath: String?, var picPath: String?)
}
