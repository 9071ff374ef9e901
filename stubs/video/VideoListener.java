// plain stand-in for ExoPlayer internals (VideoRendererEventListener and its EventDispatcher, under the names the app's copied lambda uses)
package video;

public interface VideoListener {
    void onVideoEvent(VideoEvent event);

    final class Dispatcher {
        public final VideoListener listener;

        public Dispatcher(VideoListener listener) {
            this.listener = listener;
        }
    }
}
