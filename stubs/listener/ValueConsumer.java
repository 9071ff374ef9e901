// plain stand-in for ExoPlayer internals (Consumer)
package listener;

public interface ValueConsumer {
    void accept(Object value);
}
