// plain stand-in for ExoPlayer internals (DefaultAnalyticsCollector's player-released event, holding its event time)
package player;

import com.google.android.exoplayer2.util.ListenerSet;

public final class EventAction implements ListenerSet.Event<Object> {
    public final Object eventTime;
    public final int kind;

    public EventAction(Object eventTime, int kind) {
        this.eventTime = eventTime;
        this.kind = kind;
    }

    /** The app's listener (PlayerEventListener) has no released callback, so nothing is delivered. */
    @Override
    public void invoke(Object listener) {
    }
}
