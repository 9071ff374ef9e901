// plain stand-in for ExoPlayer internals (ExoPlayerImpl)
package app.media;

public class PlayerImpl {
    public int currentState;
}
