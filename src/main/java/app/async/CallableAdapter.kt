package app.async

import java.util.concurrent.Callable

/**
 * An adapter to convert a value-less lambda to the SAM type [Callable].
 */
class CallableAdapter(
    /**
     * The task.
     */
    val task: () -> Unit,
) : Callable<Unit> {
    /**
     * Runs task and completes the Callable with Unit as its result.
     */
    override fun call() {
        task.invoke()
    }
}
