// plain stand-in for ExoPlayer internals (Extractor)
package app.media.extractor;

public interface Extractor {
}
