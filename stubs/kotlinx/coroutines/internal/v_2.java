// wrapper handing on to kotlinx.coroutines (ScopeCoroutine under an obfuscated name; d = uCont, S = makeCompletingOnce)
package kotlinx.coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class v_2<T> extends ScopeCoroutine<T> {
    public final Continuation<T> d;

    public v_2(CoroutineContext context, Continuation<T> uCont) {
        super(context, uCont);
        this.d = uCont;
    }

    public final Object S(Object proposedUpdate) {
        return makeCompletingOnce$kotlinx_coroutines_core(proposedUpdate);
    }
}
