// plain stand-in for ExoPlayer internals (Extractor)
package playerextractor;

public interface Extractor {
}
