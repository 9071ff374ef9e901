// wrapper handing on to kotlinx.coroutines (recoverStackTrace under an obfuscated name)
package kotlinx.coroutines.internal;

import kotlin.coroutines.Continuation;

public final class w_2 {
    private w_2() {
    }

    public static <E extends Throwable> E a(E exception, Continuation<?> continuation) {
        return StackTraceRecoveryKt.recoverStackTrace(exception, continuation);
    }
}
