// wrapper handing on to kotlin-stdlib kotlin.coroutines.jvm.internal.CompletedContinuation
package fi;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.CompletedContinuation;

public final class b_2 {
    public static final Continuation<Object> b = CompletedContinuation.INSTANCE;

    private b_2() {
    }
}
