// plain stand-in for ExoPlayer internals (AdPlaybackState)
package playerads;

public final class AdPlaybackState implements exoplayer.Bundleable {
    public final Object adsId;
    public final AdGroup[] adGroups;
    public final long adResumePositionUs;
    public final long contentDurationUs;
    public final int removedAdGroupCount;

    public AdPlaybackState(Object adsId, AdGroup[] adGroups, long adResumePositionUs, long contentDurationUs, int removedAdGroupCount) {
        this.adsId = adsId;
        this.adGroups = adGroups;
        this.adResumePositionUs = adResumePositionUs;
        this.contentDurationUs = contentDurationUs;
        this.removedAdGroupCount = removedAdGroupCount;
    }

    public static String keyForField(int field) {
        return Integer.toString(field, 36);
    }

    public static final AdPlaybackState NONE = new AdPlaybackState(null, new AdGroup[0], 0, -9223372036854775807L, 0);

    public static final exoplayer.Bundleable.Creator CREATOR = bundle -> {
        java.util.ArrayList<android.os.Bundle> groups = bundle.getParcelableArrayList(keyForField(1));
        AdGroup[] adGroups = new AdGroup[groups == null ? 0 : groups.size()];
        for (int i = 0; i < adGroups.length; i++) {
            adGroups[i] = (AdGroup) AdGroup.CREATOR.fromBundle(groups.get(i));
        }
        return new AdPlaybackState(null, adGroups, bundle.getLong(keyForField(2), 0), bundle.getLong(keyForField(3), -9223372036854775807L), bundle.getInt(keyForField(4)));
    };

    public static final class AdGroup implements exoplayer.Bundleable {
        /**
         * Reads only timeUs, while ExoPlayer's AdGroup also restores count, URIs, states,
         * durations, resume offset and the server-side flag.
         */
        public static final exoplayer.Bundleable.Creator CREATOR = bundle -> new AdGroup(bundle.getLong(Integer.toString(0, 36)));

        public final long timeUs;

        public AdGroup(long timeUs) {
            this.timeUs = timeUs;
        }
    }
}
