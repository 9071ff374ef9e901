// plain stand-in for ExoPlayer internals (one extractor of the default set)
package playerformats;

public final class DefaultFormatExtractor implements playerextractor.Extractor {
}
