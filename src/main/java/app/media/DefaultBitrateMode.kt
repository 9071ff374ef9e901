/*
 * A mutable holder of bitrate settings whose defaults are type 3, crf 28, and zero bitrate, max
 * bitrate and buffer size.
 */
package app.media

class DefaultBitrateMode {
    var preset: String = ""
    var type: Int = 3
    var bitrate: Int = 0
    var maxBitrate: Int = 0
    var bufferSize: Int = 0
    var crf: Int = 28
}
