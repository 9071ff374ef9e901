// plain stand-in for Firebase internals (firebase-common UiExecutor: runs each task on the main thread)
package p9;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public enum p_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }
}
