/*
 * Shows text on the main thread through whichever Toast is in the public toast field, reading that
 * field only when the posted task runs.
 */
package toast;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastStrategy {

    public Toast toast;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void show(CharSequence text) {
        handler.post(() -> {
            Toast current = toast;
            // A toast cleared before the task runs means the text is not shown.
            if (current == null) {
                return;
            }
            current.setText(text);
            // Text over 20 characters shows long: 21 characters gives LENGTH_LONG, 20 gives
            // LENGTH_SHORT.
            current.setDuration(text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            current.show();
        });
    }
}
