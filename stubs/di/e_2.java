// wrapper handing on to kotlin-stdlib kotlin.coroutines.ContinuationInterceptor
package di;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public interface e_2 extends ContinuationInterceptor {
    default void h(Continuation<?> continuation) {
        releaseInterceptedContinuation(continuation);
    }

    final class a_2 {
        public static final CoroutineContext.Key<ContinuationInterceptor> b = ContinuationInterceptor.Key;
    }
}
