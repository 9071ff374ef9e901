package app.async

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * A holder of singleton executor.
 */
object ExecutorHolder {
  /**
   * An executor to run asynchronous tasks.
   */
  val executor: ScheduledExecutorService = Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors() * 2)
}
