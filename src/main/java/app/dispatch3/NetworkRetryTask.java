/*
 * Performs one upload attempt for an event context. Under the uploader's guard it first runs a
 * store cleanup. It then uploads if a network is connected, or otherwise reschedules the context
 * with the attempt number raised by one. A GuardException reschedules in the same way, and onDone
 * runs in every case.
 */
package app.dispatch3;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.db.EventRepository;

import sync.CriticalGuard;
import sync.GuardException;

import transport.EventContext;
import transport.SimpleEventContext;

public final class NetworkRetryTask implements Runnable {

    public final EventContext eventContext;

    /**
     * Attempt number for this context; retries are scheduled with i + 1.
     */
    public final int i;

    public final Runnable onDone;

    public final EventUploader uploader;

    public NetworkRetryTask(EventUploader uploader, SimpleEventContext eventContext, int i, Runnable runnable) {
        this.uploader = uploader;
        this.eventContext = eventContext;
        this.i = i;
        this.onDone = runnable;
    }

    @Override
    public final void run() {
        EventContext eventContext = this.eventContext;
        int i = this.i;
        Runnable runnable = this.onDone;
        EventUploader uploader = this.uploader;
        CriticalGuard guard = uploader.guard;
        try {
            EventRepository store = uploader.eventStore;
            guard.runCritical(new TaskCallback(store, 0));
            ConnectivityManager connectivityManager = (ConnectivityManager) uploader.context.getSystemService("connectivity");
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // With no active network, or one that is not connected, nothing is uploaded: for
            // example, with i = 2, RetryCallback schedules attempt 3 inside the guard.
            if (!(activeNetworkInfo != null && activeNetworkInfo.isConnected())) {
                guard.runCritical(new RetryCallback(uploader, eventContext, i));
            } else {
                uploader.upload(eventContext, i);
            }
        } catch (GuardException e) {
            uploader.scheduler.schedule(eventContext, i + 1);
        } finally {
            // Runs even when the guard throws, so the caller's completion callback always fires.
            runnable.run();
        }
    }
}
