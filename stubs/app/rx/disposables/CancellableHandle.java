// plain stand-in for kotlinx-coroutines-rx2 internals (CancellableDisposable)
package app.rx.disposables;

import app.coroutines.rx.CoroutineCancellable;
import app.rx.core.Releasable;

public final class CancellableHandle implements Releasable {
    private final CoroutineCancellable cancellable;

    public CancellableHandle(CoroutineCancellable cancellable) {
        this.cancellable = cancellable;
    }

    /**
     * Cancels again on every call, unlike RxJava's CancellableDisposable, which cancels at most
     * once and sends any thrown error to RxJavaPlugins.
     */
    @Override
    public void release() {
        cancellable.cancel();
    }
}
