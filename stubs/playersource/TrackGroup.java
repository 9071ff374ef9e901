// plain stand-in for ExoPlayer internals (TrackGroup)
package playersource;

public final class TrackGroup implements exoplayer.Bundleable {
    public static final exoplayer.Bundleable.Creator CREATOR = bundle -> new TrackGroup(bundle.getInt(Integer.toString(0, 36)));

    public final int length;

    public TrackGroup(int length) {
        this.length = length;
    }
}
