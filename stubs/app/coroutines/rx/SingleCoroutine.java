// plain stand-in for kotlinx-coroutines-rx2 internals (RxSingleCoroutine)
package app.coroutines.rx;

import app.coroutines.StartMode;
import app.coroutines.context.ScopeContext;
import app.functions.SuspendBlock;
import app.rx.single.SingleSource;

public final class SingleCoroutine<T> {
    public final ScopeContext context;
    public final SingleSource.Emitter emitter;
    volatile boolean cancelled;

    public SingleCoroutine(ScopeContext context, SingleSource.Emitter emitter) {
        this.context = context;
        this.emitter = emitter;
    }

    public void start(StartMode mode, Object receiver, SuspendBlock block) {
        if (cancelled) {
            return;
        }
        try {
            // The block runs at once on the calling thread and ignores mode and context, unlike
            // kotlinx-coroutines, which starts a coroutine on its dispatcher.
            emitter.onSuccess(block.invoke(receiver));
        } catch (Throwable error) {
            emitter.onError(error);
        }
    }
}
