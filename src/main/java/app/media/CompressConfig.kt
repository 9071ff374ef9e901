/*
 * An immutable snapshot of compression settings, copied from a mutable Builder when the config is
 * built, so later changes to the builder don't reach it. Builder defaults are a null path and
 * mode, frame rate 0 and scale 1.0.
 */
package app.media

class CompressConfig(builder: Builder) {
    val sourcePath: String? = builder.sourcePath
    val frameRate: Int = builder.frameRate
    val mode: DefaultBitrateMode? = builder.mode
    val scale: Float = builder.scale

    class Builder {
        var sourcePath: String? = null
        var frameRate: Int = 0
        var mode: DefaultBitrateMode? = null
        var scale: Float = 1.0f
    }
}
