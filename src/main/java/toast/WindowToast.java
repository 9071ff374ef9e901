/*
 * A toast that draws its view as an application window on the most recently created or resumed
 * activity, tracked through lifecycle callbacks, and removes it after a delay. When there is no
 * view or no live activity, show falls back to a stock toast built from the view's text. cancel
 * takes the view back out of the window manager that show added it to. It runs before each new
 * show, when the tracked activity is destroyed, and from the delayed hide task posted on a
 * main-looper handler.
 */
package toast;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public class WindowToast extends SystemToast {

    /**
     * The application context when available; used for the fallback toast and for registering
     * lifecycle callbacks.
     */
    private final Context appContext;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so cancel can remove the pending hide by identity.
     */
    private final Runnable hideRunnable = this::cancel;
    /**
     * Held weakly so the toast does not keep a finished activity in memory.
     */
    private WeakReference<Activity> topActivity;
    /**
     * The window manager the view was added to, or null when nothing is shown; cancel needs it to
     * remove the view.
     */
    private WindowManager shownIn;

    public WindowToast(Context context) {
        super(context);
        // Falls back to the given context when getApplicationContext returns null.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Only an Application can register lifecycle callbacks; for any other context topActivity
        // stays null, so every show takes the fallback path.
        if (appContext instanceof Application) {
            ((Application) appContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    // Both creation and resumption make the activity the target, so the one
                    // resumed last wins.
                    topActivity = new WeakReference<>(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    topActivity = new WeakReference<>(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    // Only the tracked activity's destruction hides the toast and clears the
                    // target; other activities' destruction leaves both alone.
                    if (topActivity != null && topActivity.get() == activity) {
                        cancel();
                        topActivity = null;
                    }
                }
            });
        }
    }

    @Override
    public void show() {
        View view = getView();
        Activity activity = topActivity != null ? topActivity.get() : null;
        // Falls back when there is nothing to attach or the activity is finishing or destroyed.
        if (view == null || activity == null || activity.isFinishing() || activity.isDestroyed()) {
            // The text comes from the view itself if it is a TextView, otherwise from its
            // android.R.id.message child.
            CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
            if (text == null && view != null) {
                TextView message = view.findViewById(android.R.id.message);
                text = message != null ? message.getText() : null;
            }
            // Missing or empty text shows nothing at all.
            if (text != null && text.length() > 0) {
                // The fallback uses the application context and keeps this toast's duration.
                Toast.makeText(appContext, text, getDuration()).show();
            }
            return;
        }
        // Removes any earlier showing first, because adding a view that still has a parent fails.
        cancel();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        // TYPE_APPLICATION uses the activity's window token through its window manager, so no
        // overlay permission is needed.
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        // The window neither takes focus nor receives touches, so input goes to the activity
        // underneath.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        params.windowAnimations = android.R.style.Animation_Toast;
        // Position comes from the toast's own gravity and offsets, so calling setGravity before
        // show takes effect.
        params.gravity = getGravity();
        params.x = getXOffset();
        params.y = getYOffset();
        WindowManager windowManager = activity.getWindowManager();
        try {
            windowManager.addView(view, params);
            shownIn = windowManager;
            // Hides after 3500 ms for LENGTH_LONG and after 2000 ms for any other duration value.
            handler.postDelayed(hideRunnable, getDuration() == Toast.LENGTH_LONG ? 3500 : 2000);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancel() {
        // Drops a pending hide so it cannot remove a later showing.
        handler.removeCallbacks(hideRunnable);
        View view = getView();
        WindowManager windowManager = shownIn;
        // Cleared before removal, so a second cancel finds nothing to remove.
        shownIn = null;
        // A non-null parent means the view is still attached; removeViewImmediate detaches it
        // synchronously.
        if (windowManager != null && view != null && view.getParent() != null) {
            try {
                windowManager.removeViewImmediate(view);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }
}
