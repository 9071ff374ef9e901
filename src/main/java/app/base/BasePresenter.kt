/*
 * Reaches its view through a weak reference; view becomes null once that reference is cleared.
 */
package app.base

import java.lang.ref.WeakReference

abstract class BasePresenter<V : BaseView> {
    var viewRef: WeakReference<V>? = null

    val view: V?
        get() = viewRef?.get()
}
