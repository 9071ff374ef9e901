// plain stand-in for ExoPlayer internals (TrackSelectionParameters)
package playertrackselection;

import android.os.Bundle;

public final class TrackSelectionParameters implements exoplayer.Bundleable {
    public static final TrackSelectionParameters DEFAULT = new TrackSelectionParameters(new Builder(Bundle.EMPTY));

    public final Bundle values;

    /**
     * Stores the Bundle as is, where ExoPlayer parses it into typed fields.
     */
    public TrackSelectionParameters(Builder builder) {
        this.values = builder.values;
    }

    public static final class Builder {
        public final Bundle values;

        public Builder(Bundle bundle) {
            this.values = bundle;
        }
    }
}
