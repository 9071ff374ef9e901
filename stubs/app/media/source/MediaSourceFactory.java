// plain stand-in for ExoPlayer internals (DefaultMediaSourceFactory)
package app.media.source;

import app.media.MediaFormat;

public final class MediaSourceFactory {
    public static final class PlaceholderExtractor implements app.media.extractor.Extractor {
        public final MediaFormat format;

        public PlaceholderExtractor(MediaFormat format) {
            this.format = format;
        }
    }
}
