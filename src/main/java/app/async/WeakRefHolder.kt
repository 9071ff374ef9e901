package app.async

import java.lang.ref.WeakReference

/**
 * Holds a weak reference to a value.
 */
class WeakRefHolder<T>(
    /**
     * The weak reference.
     */
    val ref: WeakReference<T>,
)
