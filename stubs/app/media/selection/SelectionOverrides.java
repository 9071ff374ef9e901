// plain stand-in for ExoPlayer internals (TrackSelectionOverrides)
package app.media.selection;

import java.util.Collections;
import java.util.List;

import app.media.Bundleable;
import app.media.source.TrackGroup;

public final class SelectionOverrides {
    public static final class TrackOverride implements Bundleable {
        public final TrackGroup trackGroup;
        public final List<Integer> trackIndices;

        public TrackOverride(TrackGroup trackGroup) {
            // This selects no tracks, unlike ExoPlayer, whose one-argument override selects every
            // track of the group.
            this(trackGroup, Collections.<Integer>emptyList());
        }

        public TrackOverride(TrackGroup trackGroup, List<Integer> trackIndices) {
            this.trackGroup = trackGroup;
            this.trackIndices = trackIndices;
        }
    }
}
