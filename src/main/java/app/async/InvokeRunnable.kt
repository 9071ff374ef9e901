/*
 * Runnable that passes a held object to its callback; WeakTaskRunner posts it to the main handler.
 */
package app.async

class InvokeRunnable(val ob: Any, val callback: (Any) -> Unit) : Runnable {
    override fun run() {
      callback.invoke(ob)
    }
}
