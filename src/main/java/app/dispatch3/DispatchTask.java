/*
 * Packs several unrelated deferred actions into one Runnable. The constructor stores a kind code
 * and two untyped operands, and run() switches on that code, casts the operands back and performs
 * one action. The actions are finishing a scheduled job, notifying session and video listeners,
 * resuming a URI load, adding a source to a provider set, running a runnable at a set thread
 * priority, completing a future from a Callable, and a camera call. Callers must pair each kind
 * with operands of the types its case casts to, or run() throws ClassCastException.
 */
package app.dispatch3;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.net.Uri;
import android.os.StrictMode;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.tencent.qcloud.tuikit.tuichat.component.camera.view.CameraInterface;

import component.ProviderSet;

import concurrent.CallbackFuture;
import concurrent.PriorityThreadFactory;

import future.ResolvableFuture;

import inject.ValueSource;

import java.util.concurrent.Callable;

import loader.UriLoader;

import session.SessionEventListener;

import video.VideoEvent;
import video.VideoListener;

public final class DispatchTask implements Runnable {

    // Selects which of the merged tasks run() performs.
    public final int kind;
    /**
     * First operand; its runtime type depends on kind, for example a JobInfoSchedulerService for
     * kind 0 or a Callable for kind 6.
     */
    public final Object target;
    /**
     * Second operand, cast in run() alongside target; for kind 6 it must be a
     * CallbackFuture.CompleterImpl, because that case casts it to one.
     */
    public final Object argument;

    public DispatchTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Any kind outside 0 to 6 falls to the default camera call, so an unknown code casts
        // target to CameraInterface instead of being rejected.
        switch (kind) {
            case 0:
                {
                    JobService service = (JobInfoSchedulerService) this.target;
                    JobParameters params = (JobParameters) this.argument;
                    // Passing false as the reschedule flag tells JobScheduler that the job is done
                    // and should not be retried.
                    service.jobFinished(params, false);
                    return;
                }
            case 1:
                {
                    SessionEventListener.Dispatcher dispatcher = (SessionEventListener.Dispatcher) this.target;
                    ((SessionEventListener) this.argument).onSessionAcquired(dispatcher.index, dispatcher.periodId);
                    return;
                }
            case 2:
                {
                    UriLoader.Task task = (UriLoader.Task) this.target;
                    Uri uri = (Uri) this.argument;
                    // Clears the busy flag before starting the load, so the load begins with the
                    // task marked as idle.
                    task.busy = false;
                    task.load(uri);
                    return;
                }
            case 3:
                {
                    VideoListener.Dispatcher dispatcher = (VideoListener.Dispatcher) this.target;
                    VideoEvent event = (VideoEvent) this.argument;
                    dispatcher.listener.onVideoEvent(event);
                    return;
                }
            case 4:
                {
                    ProviderSet set = (ProviderSet) this.target;
                    ValueSource source = (ValueSource) this.argument;
                    // Locking the set serializes this with other writers of values and pending.
                    // While values is still null, the source is queued in pending rather than
                    // resolved; once values exists, get() is called at once and its result is
                    // added.
                    synchronized (set) {
                        if (set.values == null) {
                            set.pending.add(source);
                        } else {
                            set.values.add(source.get());
                        }
                    }
                    return;
                }
            case 5:
                {
                    PriorityThreadFactory factory = (PriorityThreadFactory) this.target;
                    Runnable runnable = (Runnable) this.argument;
                    // The priority and StrictMode policy are applied to the current thread before
                    // the wrapped runnable, so it runs under them; a null policy leaves the
                    // thread's existing policy in place.
                    android.os.Process.setThreadPriority(factory.priority);
                    StrictMode.ThreadPolicy policy = factory.threadPolicy;
                    if (policy != null) {
                        StrictMode.setThreadPolicy(policy);
                    }
                    runnable.run();
                    return;
                }
            case 6:
                {
                    Callable callable = (Callable) this.target;
                    CallbackFuture.Completer completer = (CallbackFuture.Completer) this.argument;
                    // Any Exception from call() fails the future through the completer instead of
                    // propagating out of run().
                    try {
                        Object result = callable.call();
                        CallbackFuture future = ((CallbackFuture.CompleterImpl) completer).this$0;
                        // A null result is stored as the placeholder value.
                        Object value = result == null ? ResolvableFuture.NULL_RESULT : result;
                        // The compare-and-set from null succeeds only while no value is stored, so
                        // only the first setter wins and complete() runs once for that value.
                        if (ResolvableFuture.helper.compareAndSetValue(future, null, value)) {
                            ResolvableFuture.complete(future);
                        }
                    } catch (Exception e) {
                        ((CallbackFuture.CompleterImpl) completer).fail(e);
                    }
                    return;
                }
            default:
                CameraInterface.a((CameraInterface) this.target, (CameraInterface.StopRecordCallback) this.argument);
                return;
        }
    }
}
