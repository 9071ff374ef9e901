// plain stand-in for ExoPlayer internals (SubtitleExtractor)
package app.media.text;

import app.media.MediaFormat;

public final class TextExtractor implements app.media.extractor.Extractor {
    public final Object decoder;
    public final MediaFormat format;

    public TextExtractor(Object decoder, MediaFormat format) {
        this.decoder = decoder;
        this.format = format;
    }
}
