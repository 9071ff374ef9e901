// plain stand-in for ExoPlayer internals (Timeline, only its Period)
package media;

import playerads.AdPlaybackState;

public final class Segments {
    /**
     * Has no CREATOR, unlike ExoPlayer's Timeline.Period, so a Bundle cannot be turned back into a
     * segment.
     */
    public static final class Segment implements exoplayer.Bundleable {
        public Object id;
        public Object uid;
        public int windowIndex;
        public long durationUs;
        public long positionInWindowUs;
        public AdPlaybackState adPlaybackState;
        public boolean isPlaceholder;

        public Segment configure(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs, AdPlaybackState adPlaybackState, boolean isPlaceholder) {
            this.id = id;
            this.uid = uid;
            this.windowIndex = windowIndex;
            this.durationUs = durationUs;
            this.positionInWindowUs = positionInWindowUs;
            this.adPlaybackState = adPlaybackState;
            this.isPlaceholder = isPlaceholder;
            return this;
        }

        public static String keyFor(int field) {
            return Integer.toString(field, 36);
        }
    }
}
