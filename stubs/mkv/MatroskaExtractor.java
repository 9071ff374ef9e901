// plain stand-in for ExoPlayer internals (MatroskaExtractor)
package mkv;

public final class MatroskaExtractor implements playerextractor.Extractor {
    public final int flags;

    public MatroskaExtractor(int flags) {
        this.flags = flags;
    }
}
