// wrapper handing on to kotlin-stdlib kotlin.coroutines.jvm.internal.BaseContinuationImpl
package fi;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class a_2 extends BaseContinuationImpl {
    public final Continuation<Object> b;

    public a_2(Continuation<Object> completion) {
        super(completion);
        b = completion;
    }

    @Override
    protected void releaseIntercepted() {
        o();
    }

    public void o() {
    }
}
