/*
 * A listener action that calls three callbacks in a fixed order, chosen by kind. Only kind
 * survives construction.
 */
package app.dispatch;

import events.ListenerRegistry;

public final class PlayerResetCommand implements ListenerRegistry.Action {
    public final int kind;

    public PlayerResetCommand(PlayerEventListener.PositionInfo timeline, String message, long itemTimeMs, long bitDepth, int kind) {

        this.kind = kind;
    }

    @Override
    public void invoke(Object obj){
        switch (kind) {

            // kind 0 calls onVolumeInfoLegacy, then onTimeline, then onResumeLegacy.
            case 0:

                PlayerEventListener p0 = (PlayerEventListener) obj;
                p0.onVolumeInfoLegacy();
                p0.onTimeline();
                p0.onResumeLegacy();
                return;
            // Any other kind calls onPositionDiscontinuityLegacy, then onResume, then
            // onResumeLegacy. Both branches end with onResumeLegacy.
            default:


                PlayerEventListener p1 = (PlayerEventListener) obj;
                p1.onPositionDiscontinuityLegacy();
                p1.onResume();
                p1.onResumeLegacy();
                return;


        }
    }


}
