// plain stand-in for ExoPlayer internals (PsExtractor)
package app.media.extractor.ts;

public final class PsExtractor implements app.media.extractor.Extractor {
}
