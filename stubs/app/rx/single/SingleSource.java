// plain stand-in for RxJava 2 internals (SingleCreate.Emitter)
package app.rx.single;

import java.util.concurrent.atomic.AtomicReference;

public interface SingleSource {
    abstract class Emitter extends AtomicReference<Object> {
        public abstract void onSuccess(Object value);

        public abstract void onError(Throwable error);
    }
}
