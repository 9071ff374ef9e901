// plain stand-in for ExoPlayer internals (TrackGroup)
package playersource;

public final class TrackGroup implements exoplayer.Bundleable {
    /**
     * ExoPlayer restores formats and id, but this reads one int.
     */
    public static final exoplayer.Bundleable.Creator CREATOR = bundle -> new TrackGroup(bundle.getInt(Integer.toString(0, 36)));

    public final int length;

    public TrackGroup(int length) {
        this.length = length;
    }

    public String id = "";
    public exoplayer.Format[] formats = new exoplayer.Format[0];

    public TrackGroup(String id, exoplayer.Format... formats) {
        this(formats.length);
        this.id = id;
        this.formats = formats;
    }
}
