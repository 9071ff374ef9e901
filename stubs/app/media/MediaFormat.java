// plain stand-in for ExoPlayer internals (Format)
package app.media;

public class MediaFormat {
    public String sampleMimeType;
}
