// plain stand-in for kotlinx-coroutines-rx2 internals (Disposable)
package app.rx.core;

public interface Releasable {
    void release();
}
