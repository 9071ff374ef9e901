/*
 * A listener action that calls onDeviceChanged when kind is 0 and onSkipSilence for any other
 * value. The constructor keeps only kind.
 */
package app.dispatch;

import events.ListenerRegistry;

public final class PlayerToggleCommand  implements ListenerRegistry.Action {
    public final int kind;

    public PlayerToggleCommand(PlayerEventListener.PositionInfo timeline, int value, int kind) {

        this.kind = kind;
    }

    @Override
    public void invoke(Object obj){
        switch (kind) {



            case 0:
                ((PlayerEventListener) obj).onDeviceChanged();
                return;
            default:
                ((PlayerEventListener) obj).onSkipSilence();
                return;

          

        }
    }
}
