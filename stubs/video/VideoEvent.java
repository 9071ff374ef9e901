// plain stand-in for ExoPlayer internals (the video event value the app's copied dispatcher lambda posts)
package video;

public final class VideoEvent {
}
