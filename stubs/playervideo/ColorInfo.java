// plain stand-in for ExoPlayer internals (ColorInfo)
package playervideo;

public final class ColorInfo implements exoplayer.Bundleable {
    public static final exoplayer.Bundleable.Creator CREATOR = bundle -> new ColorInfo(bundle.getInt(Integer.toString(0, 36), -1));

    public final int colorSpace;

    public ColorInfo(int colorSpace) {
        this.colorSpace = colorSpace;
    }
}
