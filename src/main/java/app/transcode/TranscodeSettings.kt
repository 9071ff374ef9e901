/*
 * Holds one global mutable thumbnailTime, which stays 1 until some caller changes it.
 */
package app.transcode

object TranscodeSettings {
    var thumbnailTime: Int = 1
}
