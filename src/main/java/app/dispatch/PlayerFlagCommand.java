/*
 * A listener action that calls onSourceDropped when kind is 0 and onSeekStarted for any other
 * value. The constructor keeps only kind and drops the position info, the onReady flag and the
 * state.
 */
package app.dispatch;

import events.ListenerRegistry;

public final class PlayerFlagCommand implements ListenerRegistry.Action {
    public final int kind;

    public PlayerFlagCommand(PlayerEventListener.PositionInfo timeline, boolean onReady, int state, int kind) {

        this.kind = kind;
    }

    @Override
    public void invoke(Object obj){
        switch (kind) {


            case 0:
                ((PlayerEventListener) obj).onSourceDropped();
                return;
            default:
                ((PlayerEventListener) obj).onSeekStarted();
                return;


        }
    }
}
