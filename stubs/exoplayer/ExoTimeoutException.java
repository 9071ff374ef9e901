// plain stand-in for ExoPlayer internals (ExoTimeoutException)
package exoplayer;

public final class ExoTimeoutException extends RuntimeException {
    public final int timeoutOperation;

    public ExoTimeoutException(int timeoutOperation) {
        // Fixed message; ExoPlayer's varies with the timed-out operation.
        super("Player timed out");
        this.timeoutOperation = timeoutOperation;
    }
}
