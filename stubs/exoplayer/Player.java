// plain stand-in for ExoPlayer internals (Player)
package exoplayer;

public interface Player {
    interface Listener {
        default void onPlayerError(ExoPlaybackException error) {
        }
    }
}
