// plain stand-in for ExoPlayer internals (Player.Listener and Player.PositionInfo, under the names the app's copied ExoPlayerImpl lambdas use)
package player;

import text.TextGroup;

public interface MediaPlayerCore {
    interface Listener {
        void onStatusChanged(int status, boolean active);

        void onTextOutput(TextGroup group);

        void onPositionReset(int reason);

        void onPositionChanged(int reason, PositionInfo oldPosition, PositionInfo newPosition);
    }

    final class PositionInfo {
    }
}
