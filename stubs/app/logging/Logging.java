// plain stand-in for datatransport internals (Logging)
package app.logging;

import android.util.Log;

public final class Logging {
    public static String getTag(String tag) {
        return "TRuntime." + tag;
    }

    public static void debug(String tag, String format, Object arg) {
        // This logs every time, unlike the library, which logs only when Log.isLoggable allows
        // debug for the tag.
        Log.d("TRuntime." + tag, String.format(format, arg));
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(getTag(tag), message, error);
    }
}
