/*
 * A Runnable takes one PositionInfo snapshot from the player, notifies the player's listeners with
 * it under event id 1028 using an EventAction built from the same snapshot, and then releases the
 * player's event dispatcher.
 */
package app.dispatch;

import player.EventAction;

public final class PlaybackRunnable implements Runnable {
    public final DispatchPlayer player;

    public PlaybackRunnable(DispatchPlayer in) {

        this.player = in;
    }



    @Override
    
    public void run() {
        DispatchPlayer player = this.player;
        // Taken once, so the notification and its action both carry the same position rather than
        // two separate reads.
        final PlayerEventListener.PositionInfo positionInfo = player.currentPositionInfo();
        player.notifyListeners(
                positionInfo,
                1028,
                new EventAction(positionInfo, 1));
        // Releases the listeners only after notifyListeners returns.
        player.eventDispatcher.release();

    }
}
