// plain stand-in for ExoPlayer internals (ExoPlaybackException)
package exoplayer;

/**
 * ExoPlayer's extends PlaybackException; this one is a plain Exception.
 */
public final class ExoPlaybackException extends Exception {
    public final int type;
    public final int errorCode;

    public ExoPlaybackException(int type, Throwable cause, int errorCode) {
        super(cause);
        this.type = type;
        this.errorCode = errorCode;
    }
}
