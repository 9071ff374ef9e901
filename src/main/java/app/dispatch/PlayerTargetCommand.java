/*
 * A listener action that stores the period argument as target and calls onLoading when invoked.
 * invoke never reads target.
 */
package app.dispatch;

import events.ListenerRegistry;

public final class PlayerTargetCommand implements ListenerRegistry.Action {
    public final Object target;

    public PlayerTargetCommand(PlayerEventListener.PositionInfo timeline, Object period, long uid) {

        this.target = period;
    }

    @Override
    public void invoke(Object obj){
        ((PlayerEventListener) obj).onLoading();
    }
}
