/*
 * A two-role callback. When built with an uploader, an event context and an attempt number,
 * execute() schedules the next attempt. When built with a code and two positions, invoke() tells a
 * player listener about the position change.
 */
package app.dispatch3;

import listener.ListenerGroup;

import player.MediaPlayerCore;

import sync.CriticalGuard;

import transport.EventContext;

public final class RetryCallback implements CriticalGuard.Section, ListenerGroup.Event {

    public final Object o;

    public final Object o2;

    public final int i;

    public RetryCallback(EventUploader uploader, EventContext eventContext, int i) {
        this.o = uploader;
        this.o2 = eventContext;
        this.i = i;
    }

    /**
     * Here o and o2 hold the old and new positions, which only invoke() reads.
     */
    public RetryCallback(int i, MediaPlayerCore.PositionInfo oldPosition, MediaPlayerCore.PositionInfo newPosition) {
        this.i = i;
        this.o = oldPosition;
        this.o2 = newPosition;
    }

    @Override
    public final Object execute() {
        EventUploader uploader = (EventUploader) this.o;
        EventContext eventContext = (EventContext) this.o2;
        // Schedules the following attempt, so attempt 2 becomes 3; null is returned because there
        // is no result.
        int i = this.i + 1;
        uploader.scheduler.schedule(eventContext, i);
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        MediaPlayerCore.PositionInfo oldPosition = (MediaPlayerCore.PositionInfo) this.o;
        MediaPlayerCore.PositionInfo newPosition = (MediaPlayerCore.PositionInfo) this.o2;
        MediaPlayerCore.Listener listener = (MediaPlayerCore.Listener) obj;
        int i2 = this.i;
        // The reset notice goes first, then the change with both positions, and both use the same
        // code i.
        listener.onPositionReset(i2);
        listener.onPositionChanged(i2, oldPosition, newPosition);
    }
}
