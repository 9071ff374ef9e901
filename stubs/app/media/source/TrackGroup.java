// plain stand-in for ExoPlayer internals (TrackGroup)
package app.media.source;

import android.os.Bundle;

import app.media.Bundleable;

public final class TrackGroup implements Bundleable {
    /**
     * Reads the length as an int stored under key "0"; ExoPlayer's TrackGroup keeps a list of
     * Format bundles under that key and takes its length from that list.
     */
    public static final Bundleable.Creator CREATOR = bundle -> new TrackGroup(bundle.getInt(Integer.toString(0, 36)));

    public final int length;

    public TrackGroup(int length) {
        this.length = length;
    }
}
