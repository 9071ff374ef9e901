// plain stand-in for ExoPlayer internals (RawCcExtractor)
package rawcc;

import exoplayer.Format;

public final class RawCcExtractor implements playerextractor.Extractor {
    public final Format format;

    public RawCcExtractor(Format format) {
        this.format = format;
    }
}
