// plain stand-in for ExoPlayer internals (Format)
package exoplayer;

import java.util.ArrayList;
import java.util.List;

public final class Format implements Bundleable {
    public static final Format DEFAULT = new Format(new Builder());

    public final String id;
    public final String label;
    public final String language;
    public final int selectionFlags;
    public final int roleFlags;
    public final int averageBitrate;
    public final int peakBitrate;
    public final String codecs;
    public final playermetadata.Metadata metadata;
    public final String containerMimeType;
    public final String sampleMimeType;
    public final int maxInputSize;
    public final List<byte[]> initializationData;
    public final playerdrm.DrmInitData drmInitData;
    public final long subsampleOffsetUs;
    public final int width;
    public final int height;
    public final float frameRate;
    public final int rotationDegrees;
    public final float pixelWidthHeightRatio;
    public final byte[] projectionData;
    public final int stereoMode;
    public final playervideo.ColorInfo colorInfo;
    public final int channelCount;
    public final int sampleRate;
    public final int pcmEncoding;
    public final int encoderDelay;
    public final int encoderPadding;
    public final int accessibilityChannel;
    public final int cryptoType;

    /**
     * Copies every builder field as is; ExoPlayer's constructor also normalizes the language code
     * and swaps unset encoder delay, padding, rotation and null initialization data for defaults.
     */
    public Format(Builder b) {
        id = b.id;
        label = b.label;
        language = b.language;
        selectionFlags = b.selectionFlags;
        roleFlags = b.roleFlags;
        averageBitrate = b.averageBitrate;
        peakBitrate = b.peakBitrate;
        codecs = b.codecs;
        metadata = b.metadata;
        containerMimeType = b.containerMimeType;
        sampleMimeType = b.sampleMimeType;
        maxInputSize = b.maxInputSize;
        initializationData = b.initializationData;
        drmInitData = b.drmInitData;
        subsampleOffsetUs = b.subsampleOffsetUs;
        width = b.width;
        height = b.height;
        frameRate = b.frameRate;
        rotationDegrees = b.rotationDegrees;
        pixelWidthHeightRatio = b.pixelWidthHeightRatio;
        projectionData = b.projectionData;
        stereoMode = b.stereoMode;
        colorInfo = b.colorInfo;
        channelCount = b.channelCount;
        sampleRate = b.sampleRate;
        pcmEncoding = b.pcmEncoding;
        encoderDelay = b.encoderDelay;
        encoderPadding = b.encoderPadding;
        accessibilityChannel = b.accessibilityChannel;
        cryptoType = b.cryptoType;
    }

    /**
     * Restores only id, label, language, flags, bitrates, codecs, MIME types, input size, width,
     * height, frame rate, channel count and sample rate; ExoPlayer's also reads metadata,
     * initialization data, DRM data, color, rotation, PCM and encoder fields, which here keep the
     * builder defaults.
     */
    public static final Bundleable.Creator CREATOR = bundle -> {
        Builder b = new Builder();
        b.id = bundle.getString(keyForField(0));
        b.label = bundle.getString(keyForField(1));
        b.language = bundle.getString(keyForField(2));
        b.selectionFlags = bundle.getInt(keyForField(3), 0);
        b.roleFlags = bundle.getInt(keyForField(4), 0);
        b.averageBitrate = bundle.getInt(keyForField(5), -1);
        b.peakBitrate = bundle.getInt(keyForField(6), -1);
        b.codecs = bundle.getString(keyForField(7));
        b.containerMimeType = bundle.getString(keyForField(9));
        b.sampleMimeType = bundle.getString(keyForField(10));
        b.maxInputSize = bundle.getInt(keyForField(11), -1);
        b.width = bundle.getInt(keyForField(15), -1);
        b.height = bundle.getInt(keyForField(16), -1);
        b.frameRate = bundle.getFloat(keyForField(17), -1);
        b.channelCount = bundle.getInt(keyForField(23), -1);
        b.sampleRate = bundle.getInt(keyForField(24), -1);
        return new Format(b);
    };

    public static String keyForField(int field) {
        return Integer.toString(field, 36);
    }

    public static String keyForInitializationData(int index) {
        return keyForField(12) + "_" + Integer.toString(index, 36);
    }

    public static final class Builder {
        public String id;
        public String label;
        public String language;
        public int selectionFlags;
        public int roleFlags;
        public int averageBitrate = -1;
        public int peakBitrate = -1;
        public String codecs;
        public playermetadata.Metadata metadata;
        public String containerMimeType;
        public String sampleMimeType;
        public int maxInputSize = -1;
        public List<byte[]> initializationData = new ArrayList<>();
        public playerdrm.DrmInitData drmInitData;
        public long subsampleOffsetUs = Long.MAX_VALUE;
        public int width = -1;
        public int height = -1;
        public float frameRate = -1;
        public int rotationDegrees;
        public float pixelWidthHeightRatio = 1;
        public byte[] projectionData;
        public int stereoMode = -1;
        public playervideo.ColorInfo colorInfo;
        public int channelCount = -1;
        public int sampleRate = -1;
        public int pcmEncoding = -1;
        public int encoderDelay;
        public int encoderPadding;
        public int accessibilityChannel = -1;
        public int cryptoType;
    }
}
