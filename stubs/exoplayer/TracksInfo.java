// plain stand-in for ExoPlayer internals (TracksInfo)
package exoplayer;

public final class TracksInfo {
    /**
     * Has no toBundle or CREATOR, unlike ExoPlayer's TrackGroupInfo, which can be bundled.
     */
    public static final class TrackGroupInfo implements Bundleable {
        public final playersource.TrackGroup trackGroup;
        public final int[] trackSupport;
        public final int trackType;
        public final boolean[] trackSelected;

        public TrackGroupInfo(playersource.TrackGroup trackGroup, int[] trackSupport, int trackType, boolean[] trackSelected) {
            this.trackGroup = trackGroup;
            this.trackSupport = trackSupport;
            this.trackType = trackType;
            this.trackSelected = trackSelected;
        }

        public static String keyForField(int field) {
            return Integer.toString(field, 36);
        }
    }
}
