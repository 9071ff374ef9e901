/*
 * A listener action that calls onSourceReady when kind is 0 and onVideoFrame for any other value.
 * Of its constructor arguments, only kind is kept.
 */
package app.dispatch;

import events.ListenerRegistry;

public final class PlayerCommand implements ListenerRegistry.Action {
    public final int kind;

    public PlayerCommand(PlayerEventListener.PositionInfo timeline, int kind) {

        this.kind = kind;
    }

    @Override
    public void invoke(Object obj){
        switch (kind) {



            case 0:
                ((PlayerEventListener) obj).onSourceReady();
                return;
            default:
                ((PlayerEventListener) obj).onVideoFrame();
                return;


        }
    }
}
