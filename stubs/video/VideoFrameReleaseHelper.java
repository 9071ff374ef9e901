// plain stand-in for ExoPlayer internals (VideoFrameReleaseHelper)
package video;

public final class VideoFrameReleaseHelper {
    public long vsyncDurationNs;
    public long vsyncOffsetNs;

    public interface DisplayHelper {
        interface Listener {
        }
    }
}
