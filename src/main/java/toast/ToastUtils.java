/*
 * Static entry point for showing a toast: empty text is skipped, config may intercept it, a
 * strategy holding a toast takes over, and otherwise a plain short toast is made on the main
 * thread from the current application.
 */
package toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.widget.l_2;

public final class ToastUtils {

    public static l_2 config;
    public static ToastStrategy strategy;
    public static Toast toast;

    private ToastUtils() {
    }

    /**
     * Keeps the strategy's toast in step with this one; a strategy assigned after this call does
     * not pick up the earlier toast.
     */
    public static void setToast(Toast newToast) {
        toast = newToast;
        if (strategy != null) {
            strategy.toast = newToast;
        }
    }

    public static void show(CharSequence text) {
        if (text == null || text.length() == 0) {
            return;
        }
        // When intercept returns true, the text is not shown.
        if (config != null && config.intercept(text)) {
            return;
        }
        if (strategy != null && strategy.toast != null) {
            strategy.show(text);
            return;
        }
        // Off the main thread the whole call is posted again, so the empty check and interception
        // run a second time there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(text));
            return;
        }
        try {
            // The application comes from ActivityThread.currentApplication through reflection; a
            // reflection failure is rethrown as IllegalStateException.
            Context application = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
