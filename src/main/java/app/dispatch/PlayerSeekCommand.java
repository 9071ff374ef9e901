/*
 * A listener action that calls onLoadingChanged when kind is 0. Any other kind calls onPrevious
 * and then onStopped, in that order. Only kind is kept from the constructor.
 */
package app.dispatch;

import events.ListenerRegistry;

public final class PlayerSeekCommand implements ListenerRegistry.Action {
    public final int kind;

    public PlayerSeekCommand(PlayerEventListener.PositionInfo timeline, int value, int kind) {

        this.kind = kind;
    }

    @Override
    public void invoke(Object obj){
        switch (kind) {


            case 0:
                ((PlayerEventListener) obj).onLoadingChanged();
                return;
            default:
                PlayerEventListener p0 = (PlayerEventListener) obj;
                p0.onPrevious();
                p0.onStopped();
                return;


        }
    }
}
