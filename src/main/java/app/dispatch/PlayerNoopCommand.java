/*
 * A listener action that calls onPlayerErrorChanged on whatever listener it is given. Its
 * constructor arguments are accepted but not kept.
 */
package app.dispatch;

import events.ListenerRegistry;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;

public final class PlayerNoopCommand implements ListenerRegistry.Action {
    public PlayerNoopCommand(PlayerEventListener.PositionInfo timeline, LoadEventInfo loadEventInfo, MediaLoadData mediaSourceEventInfo) {

    }

    @Override
    public void invoke(Object obj){
        ((PlayerEventListener) obj).onPlayerErrorChanged();
    }
}
