// plain stand-in for ExoPlayer internals (Player)
package app.media;

import app.media.video.VideoSize;

public interface Player {
    interface Listener {
        default void onCurrentStateChanged(int state) {
        }

        default void onVideoSizeChanged(VideoSize videoSize) {
        }

        default void onRenderedFirstFrame() {
        }
    }
}
