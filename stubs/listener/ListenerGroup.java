// plain stand-in for ExoPlayer internals (ListenerSet.Event)
package listener;

public interface ListenerGroup {
    interface Event {
        void invoke(Object listener);
    }
}
