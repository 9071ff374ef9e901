// plain stand-in for ExoPlayer internals (ListenerSet)
package app.media.util;

public final class Listeners {
    public interface Event {
        void invoke(Object listener);
    }
}
