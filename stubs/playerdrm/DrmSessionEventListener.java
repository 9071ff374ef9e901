// plain stand-in for ExoPlayer internals (DrmSessionEventListener)
package playerdrm;

public interface DrmSessionEventListener {
    final class EventDispatcher {
        public void dispatch() {
        }
    }
}
