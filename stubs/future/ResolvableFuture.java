// plain stand-in for AndroidX concurrent-futures internals (AbstractResolvableFuture: value slot, NULL placeholder, CAS helper, complete)
package future;

public abstract class ResolvableFuture {
    public static final Object NULL_RESULT = new Object();
    public static final AtomicHelper helper = new AtomicHelper();

    public volatile Object value;

    /**
     * Only notifies monitor waiters; AndroidX also unparks waiters and runs listeners.
     */
    public static void complete(ResolvableFuture future) {
        synchronized (future) {
            future.notifyAll();
        }
    }

    public static final class AtomicHelper {
        public boolean compareAndSetValue(ResolvableFuture future, Object expect, Object update) {
            synchronized (future) {
                if (future.value != expect) {
                    return false;
                }
                future.value = update;
                return true;
            }
        }
    }
}
