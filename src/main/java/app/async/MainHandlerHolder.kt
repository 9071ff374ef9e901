package app.async

import android.os.Handler
import android.os.Looper

/**
 * A holder of singleton handler.
 */
object MainHandlerHolder {
  /**
   * The handler with which all tasks are bound to the main thread looper.
   */
  val handler = Handler(Looper.getMainLooper())
}
