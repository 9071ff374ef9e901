// plain stand-in for kotlinx-coroutines-rx2 internals (RxCancellable)
package app.coroutines.rx;

public final class CoroutineCancellable {
    private final SingleCoroutine<?> coroutine;

    public CoroutineCancellable(SingleCoroutine<?> coroutine) {
        this.coroutine = coroutine;
    }

    public void cancel() {
        // This only sets a flag that is read before the block starts, unlike kotlinx-coroutines,
        // which cancels the running job.
        coroutine.cancelled = true;
    }
}
