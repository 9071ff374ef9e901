// plain stand-in for ExoPlayer internals (AdPlaybackState)
package app.media.ads;

import android.net.Uri;

import app.media.Bundleable;

public final class AdState {
    public static final class AdGroup implements Bundleable {
        public final long timeUs;
        public final int count;
        public final int[] states;
        public final Uri[] uris;
        public final long[] durationsUs;
        public final long contentResumeOffsetUs;
        public final boolean isServerSideInserted;

        public AdGroup(long timeUs, int count, int[] states, Uri[] uris, long[] durationsUs, long contentResumeOffsetUs, boolean isServerSideInserted) {
            // No check that states and uris have the same length runs here, unlike ExoPlayer's
            // AdGroup, which throws on a mismatch.
            this.timeUs = timeUs;
            this.count = count;
            this.states = states;
            this.uris = uris;
            this.durationsUs = durationsUs;
            this.contentResumeOffsetUs = contentResumeOffsetUs;
            this.isServerSideInserted = isServerSideInserted;
        }

        public static String keyForField(int field) {
            return Integer.toString(field, 36);
        }
    }
}
