// plain stand-in for ExoPlayer internals (ColorInfo)
package playervideo;

public final class ColorInfo implements exoplayer.Bundleable {
    /**
     * Reads only colorSpace, while ExoPlayer also restores range, transfer and HDR info.
     */
    public static final exoplayer.Bundleable.Creator CREATOR = bundle -> new ColorInfo(bundle.getInt(Integer.toString(0, 36), -1));

    public final int colorSpace;

    public ColorInfo(int colorSpace) {
        this.colorSpace = colorSpace;
    }

    public int colorRange = -1;
    public int colorTransfer = -1;
    public byte[] hdrStaticInfo;

    public ColorInfo(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
        this(colorSpace);
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.hdrStaticInfo = hdrStaticInfo;
    }

    public static String keyForField(int field) {
        return Integer.toString(field, 36);
    }
}
