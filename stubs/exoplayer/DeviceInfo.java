// plain stand-in for ExoPlayer internals (DeviceInfo)
package exoplayer;

public final class DeviceInfo {
}
