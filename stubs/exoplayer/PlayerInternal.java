// plain stand-in for ExoPlayer internals (ExoPlayerImplInternal)
package exoplayer;

public final class PlayerInternal {
    public interface Callback {
    }
}
