// plain stand-in for ExoPlayer internals (PlaybackInfo: the two fields the app's copied ExoPlayerImpl lambda reads)
package player;

public final class PlaybackInfo {
    public final int status;
    public final boolean active;

    public PlaybackInfo(int status, boolean active) {
        this.status = status;
        this.active = active;
    }
}
