// plain stand-in for ExoPlayer internals (Player.Listener)
package exoplayer;

public final class Player {
    public interface Listener {
        void onDeviceInfoChanged(DeviceInfo deviceInfo);
    }
}
