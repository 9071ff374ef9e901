// plain stand-in for ExoPlayer internals (Player.Listener, Player.Events)
package player;

import java.util.List;

import playerutil.EventFlags;

public final class MediaPlayback {
    /**
     * Abstract here, while ExoPlayer's Player.Listener methods are default no-ops.
     */
    public interface Listener {
        void onEvents(Events events);

        void onListChanged(List list);
    }

    public static final class Events {
        public final EventFlags flags;

        public Events(EventFlags flags) {
            this.flags = flags;
        }
    }
}
