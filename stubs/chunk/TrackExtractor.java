// plain stand-in for ExoPlayer internals (BundledChunkExtractor)
package chunk;

import exoplayer.Format;
import playerextractor.Extractor;

/**
 * Only stores its arguments; ExoPlayer's class also drives the extractor.
 */
public final class TrackExtractor {
    public final Extractor extractor;
    public final int primaryTrackType;
    public final Format primaryTrackManifestFormat;

    public TrackExtractor(Extractor extractor, int primaryTrackType, Format primaryTrackManifestFormat) {
        this.extractor = extractor;
        this.primaryTrackType = primaryTrackType;
        this.primaryTrackManifestFormat = primaryTrackManifestFormat;
    }
}
