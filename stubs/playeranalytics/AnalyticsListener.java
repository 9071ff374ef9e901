// plain stand-in for ExoPlayer internals (AnalyticsListener)
package playeranalytics;

/**
 * These methods take no EventTime or data, unlike ExoPlayer's.
 */
public interface AnalyticsListener {
    default void onVideoSizeChanged() {
    }

    default void onVideoSizeChangedLegacy() {
    }

    default void onRendererEnabled() {
    }

    default void onDecoderEnabled() {
    }

    default void onInputFormatChanged() {
    }

    default void onInputFormatChangedLegacy() {
    }

    default void onDecoderInputFormatChanged() {
    }
}
