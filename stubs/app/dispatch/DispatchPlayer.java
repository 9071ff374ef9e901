// plain stand-in for ExoPlayer internals (DefaultAnalyticsCollector: only the members the app's copied collector lambdas use)
package app.dispatch;

import android.util.SparseArray;

import com.google.android.exoplayer2.util.ListenerSet;

public abstract class DispatchPlayer {
    /** The last event time sent under each event flag (the collector's eventTimes). */
    public final SparseArray listeners = new SparseArray();
    /** The analytics listeners. */
    public final ListenerSet<Object> eventDispatcher;

    protected DispatchPlayer(ListenerSet<Object> eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }

    /** The event time of the player's current media period. */
    public abstract <T> T currentPositionInfo();

    /** Records the event time under its flag, then sends the event to every listener. */
    public void notifyListeners(Object eventTime, int eventFlag, ListenerSet.Event<Object> event) {
        listeners.put(eventFlag, eventTime);
        eventDispatcher.sendEvent(eventFlag, event);
    }
}
