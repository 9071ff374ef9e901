// plain stand-in for AndroidX concurrent-futures internals (CallbackToFutureAdapter's SafeFuture and Completer)
package concurrent;

import future.ResolvableFuture;

public class CallbackFuture extends ResolvableFuture {
    public interface Completer {
    }

    public static class CompleterImpl implements Completer {
        public final CallbackFuture this$0;

        public CompleterImpl(CallbackFuture future) {
            this.this$0 = future;
        }

        public void fail(Exception e) {
            // Stores the bare exception; AndroidX wraps it in a Failure first.
            if (ResolvableFuture.helper.compareAndSetValue(this$0, null, e)) {
                ResolvableFuture.complete(this$0);
            }
        }
    }
}
