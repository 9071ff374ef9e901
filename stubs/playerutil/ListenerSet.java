// plain stand-in for ExoPlayer internals (ListenerSet)
package playerutil;

public final class ListenerSet {
    public interface Event {
        void invoke(Object listener);
    }
}
