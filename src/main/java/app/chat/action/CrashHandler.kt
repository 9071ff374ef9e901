/*
 * Uncaught-exception handler that logs the stack trace, writes it to a timestamped file under
 * filesDir/crash when a context is set, then hands the error on to the previous handler.
 */
package app.chat.action

import android.content.Context
import android.util.Log
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter

class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {

    /**
     * Must be set before installing this handler; without it the trace is only printed and the
     * process is not handed to the default handling.
     */
    var defaultHandler: Thread.UncaughtExceptionHandler? = null

    var context: Context? = null

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // Any failure while logging or writing is swallowed, so the chained handler below still
        // runs.
        try {
            val trace = StringWriter()
            throwable.printStackTrace(PrintWriter(trace))
            val report = "thread: ${thread.name}\n$trace"
            Log.e("CrashHandler", report)
            val dir = context?.let { File(it.filesDir, "crash") }
            // The directory is made on first use; if that fails, no file is written.
            if (dir != null && (dir.isDirectory || dir.mkdirs())) {
                File(dir, "crash-${System.currentTimeMillis()}.txt").writeText(report)
            }
        } catch (ignored: Exception) {
        }
        val handler = defaultHandler
        if (handler != null) {
            handler.uncaughtException(thread, throwable)
        } else {
            throwable.printStackTrace()
        }
    }

    companion object {
        val instance = CrashHandler()
    }
}
