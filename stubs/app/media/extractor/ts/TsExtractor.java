// plain stand-in for ExoPlayer internals (TsExtractor)
package app.media.extractor.ts;

public final class TsExtractor implements app.media.extractor.Extractor {
}
