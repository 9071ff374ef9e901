// plain stand-in for kotlinx-coroutines-rx2 internals (DisposableHelper)
package app.rx.disposables;

import app.rx.core.Releasable;

public enum DisposableState implements Releasable {
    DISPOSED;

    @Override
    public void release() {
    }
}
