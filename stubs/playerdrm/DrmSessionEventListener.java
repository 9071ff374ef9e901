// plain stand-in for ExoPlayer internals (DrmSessionEventListener)
package playerdrm;

public interface DrmSessionEventListener {
    class EventDispatcher {
        public void dispatch() {
        }
    }
}
