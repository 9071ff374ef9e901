// plain stand-in for ExoPlayer internals (Mp3Extractor)
package mp4;

public final class Mp3Extractor implements playerextractor.Extractor {
}
