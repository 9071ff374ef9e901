// plain stand-in for datatransport internals (Uploader: the members its copied upload lambdas read)
package app.dispatch3;

import android.content.Context;

import app.db.EventRepository;
import sync.CriticalGuard;
import transport.EventContext;

public abstract class EventUploader {
    public final Context context;
    public final EventRepository eventStore;
    public final Scheduler scheduler;
    public final CriticalGuard guard;

    protected EventUploader(Context context, EventRepository eventStore, Scheduler scheduler, CriticalGuard guard) {
        this.context = context;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
        this.guard = guard;
    }

    public abstract void upload(EventContext eventContext, int attemptNumber);

    /** WorkScheduler. */
    public interface Scheduler {
        void schedule(EventContext eventContext, int attemptNumber);
    }
}
