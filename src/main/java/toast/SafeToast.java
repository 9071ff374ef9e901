/*
 * A toast that, through reflection, replaces the handler inside Toast's private mTN object with a
 * wrapper that catches BadTokenException and IllegalStateException raised while the original
 * handler processes its messages.
 */
package toast;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;

public class SafeToast extends SystemToast {

    public SafeToast(Context context) {
        super(context);
        // If a field is missing or cannot be accessed, the exception is ignored and the stock
        // handler stays in place.
        try {
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tn = tnField.get(this);
            Field handlerField = tn.getClass().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            Handler handler = (Handler) handlerField.get(tn);
            // The wrapper takes the old handler's looper, so its messages run on the same thread
            // as before.
            handlerField.set(tn, new SafeHandler(handler));
        } catch (ReflectiveOperationException | RuntimeException ignored) {
        }
    }

    private static final class SafeHandler extends Handler {

        private final Handler origin;

        SafeHandler(Handler origin) {
            super(origin.getLooper());
            this.origin = origin;
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                // Each message is passed to the original handler's handleMessage; any other
                // exception still propagates.
                origin.handleMessage(msg);
            } catch (WindowManager.BadTokenException | IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }
}
