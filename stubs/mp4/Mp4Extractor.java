// plain stand-in for ExoPlayer internals (FragmentedMp4Extractor)
package mp4;

import java.util.List;

import playerextractor.ExtractorOutput;

public final class Mp4Extractor implements playerextractor.Extractor {
    public final int flags;
    public final List closedCaptionFormats;
    public final ExtractorOutput additionalEmsgTrackOutput;

    /**
     * Drops timestampAdjuster and sideloadedTrack, which ExoPlayer's FragmentedMp4Extractor keeps.
     */
    public Mp4Extractor(int flags, Object timestampAdjuster, Object sideloadedTrack, List closedCaptionFormats, ExtractorOutput additionalEmsgTrackOutput) {
        this.flags = flags;
        this.closedCaptionFormats = closedCaptionFormats;
        this.additionalEmsgTrackOutput = additionalEmsgTrackOutput;
    }
}
