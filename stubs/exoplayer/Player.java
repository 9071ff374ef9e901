// plain stand-in for ExoPlayer internals (Player and its Listener)
package exoplayer;

public interface Player {
    interface Listener {
        default void onPlayerError(ExoPlaybackException error) {
        }

        default void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        }
    }
}
