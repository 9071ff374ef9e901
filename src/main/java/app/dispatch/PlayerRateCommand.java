/*
 * A listener action that calls onPrepare when kind is 0 and onSeekProcessed for any other value.
 * The constructor keeps only kind and drops the count and both start times.
 */
package app.dispatch;

import events.ListenerRegistry;

public final class PlayerRateCommand  implements ListenerRegistry.Action {
    public final int kind;

    public PlayerRateCommand(PlayerEventListener.PositionInfo timeline, int count, long startTimeMs, long startPositionMs, int kind) {

        this.kind = kind;
    }

    @Override
    public void invoke(Object obj){
        switch (kind) {



            case 0:
                ((PlayerEventListener) obj).onPrepare();
                return;
            default:
                ((PlayerEventListener) obj).onSeekProcessed();
                return;



        }
    }
}
