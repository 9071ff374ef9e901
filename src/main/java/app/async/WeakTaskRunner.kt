package app.async

import android.os.Looper
import java.lang.ref.WeakReference

/**
 * Runs tasks on a shared thread pool and posts callbacks to the main thread.
 *
 * A task only gets a weak reference to the object it was started for. If that
 * object is gone, [runOnMain] does not invoke its callback.
 *
 * Should an exception be thrown by a task, it is delivered to [errorHandler],
 * which prints the stack trace of the exception.
 */
object WeakTaskRunner {
  /**
   * A function that handles errors. It prints the stack trace of errors.
   */
  val errorHandler: (Throwable) -> Unit = ThrowablePrinter

  /**
   * Submits [block] to the shared executor. It is passed a holder with a
   * weak reference to [ob].
   */
  fun runAsync(ob: Any, block: (WeakRefHolder<Any>) -> Unit) {
    // Only a weak reference goes to the queue, so a pending task never keeps ob alive.
    val weakRef = WeakRefHolder(WeakReference(ob))
    ExecutorHolder.executor.submit(CallableAdapter(SafeAction(block, weakRef, errorHandler)))
  }

  /**
   * Invokes [callback] with the referenced object on the main thread, unless
   * the object is gone.
   */
  fun runOnMain(weakRef: WeakRefHolder<Any>, callback: (Any) -> Unit) {
    // Reads the referent once, so the null check and the callback use the same object.
    val ob = weakRef.ref.get()
    if (ob != null) {
      // On the main thread the callback runs at once instead of being posted.
      if (Looper.getMainLooper() === Looper.myLooper()) {
        callback.invoke(ob)
      } else {
        MainHandlerHolder.handler.post(InvokeRunnable(ob, callback))
      }
    }
  }

  /**
   * Prints the stack trace of a throwable.
   */
  object ThrowablePrinter : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
      throwable.printStackTrace()
    }
  }
}
