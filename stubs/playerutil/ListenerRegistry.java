// plain stand-in for ExoPlayer internals (ListenerSet)
package playerutil;

public final class ListenerRegistry {
    public interface Event {
        void invoke(Object listener);
    }

    public interface IterationCallback {
        void onIterationFinished(Object listener, EventFlags flags);
    }
}
