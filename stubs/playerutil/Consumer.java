// plain stand-in for ExoPlayer internals (Consumer)
package playerutil;

public interface Consumer {
    void accept(Object value);
}
