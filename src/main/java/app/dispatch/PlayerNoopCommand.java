package app.dispatch;

import events.ListenerRegistry;

import source.MediaChunk;
import source.MediaLoad;

/**
 * Stateless: invoke always delivers onPlayerErrorChanged to the given listener.
 */
public final class PlayerNoopCommand implements ListenerRegistry.Action {
    public PlayerNoopCommand(PlayerEventListener.PositionInfo timeline, MediaLoad loadEventInfo, MediaChunk mediaSourceEventInfo) {

    }

    @Override
    public void invoke(Object obj){
        ((PlayerEventListener) obj).onPlayerErrorChanged();
    }
}
