// plain stand-in for datatransport internals (Logging)
package app.logging;

import android.util.Log;

public final class Logging {
    public static void debug(String tag, String format, Object arg) {
        Log.d("TRuntime." + tag, String.format(format, arg));
    }
}
