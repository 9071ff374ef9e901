// plain stand-in for ExoPlayer internals (VideoSize)
package playervideo;

public final class VideoSize {
    public final int width;
    public final int height;

    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
