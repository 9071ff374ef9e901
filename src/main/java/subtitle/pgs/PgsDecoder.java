/*
 * Decodes one PGS subtitle sample into a single set of bitmap cues. decode inflates the data if it
 * starts with a zlib header byte, resets the shared DecodeState and then reads sections, each a
 * type byte plus a 16-bit length. Palette, bitmap and identifier sections only fill the state. An
 * end section turns the state into a run-length decoded ARGB bitmap Cue, if everything it needs
 * has arrived, and then clears the state again. A section whose length runs past the data ends the
 * sample.
 */
package subtitle.pgs;

import android.graphics.Bitmap;

import g7.ItemClickListener;
import g7.UserEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.Inflater;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.SubtitleDecoderException;

/** A {@link SimpleSubtitleDecoder} for PGS subtitles. */
public final class PgsDecoder extends SimpleSubtitleDecoder {

    /**
     * Holds the sample being parsed, or the inflated copy once maybeInflateData swaps it in.
     */
    public final UserEvent inputBuffer = new UserEvent();
    public final UserEvent inflatedBuffer = new UserEvent();
    public final DecodeState state = new DecodeState();
    /**
     * Created on first compressed input and reused afterwards.
     */
    public Inflater inflater;

    public PgsDecoder() {
        super("PgsDecoder");
    }

    @Override
    public final Subtitle decode(byte[] data, int size, boolean reset)
            throws SubtitleDecoderException {
        inputBuffer.wrap(size, data);
        maybeInflateData(inputBuffer);
        state.reset();
        List<Cue> cues = new ArrayList<>();
        // Three bytes are the smallest section header: one type byte and a two-byte length.
        while (inputBuffer.limit - inputBuffer.position >= 3) {
            Cue cue = parseNextSection(inputBuffer, state);
            if (cue != null) {
                cues.add(cue);
            }
        }
        return new PgsSubtitle(Collections.unmodifiableList(cues));
    }

    private void maybeInflateData(UserEvent buffer) {
        // 0x78 is the first byte of a zlib stream. Empty or uncompressed input is left as it is.
        if (buffer.limit - buffer.position <= 0 || buffer.data[buffer.position] != 0x78) {
            // Data is not zlib-compressed.
            return;
        }
        if (inflater == null) {
            inflater = new Inflater();
        }

        if (ItemClickListener.inflate(buffer, inflatedBuffer, inflater)) {
            buffer.wrap(inflatedBuffer.limit,
                    inflatedBuffer.data);
        }
    }

    private Cue parseNextSection(UserEvent buffer, DecodeState state) {
        int limit = buffer.limit;
        int type = buffer.readUnsignedByte();
        int segmentLength = buffer.readUnsignedShort();
        // Moving to this position afterwards skips any bytes a section parser did not read,
        // including unknown section types.
        int nextSectionPosition = buffer.position + segmentLength;
        if (nextSectionPosition > limit) {
            buffer.setPosition(limit);
            return null;
        }
        Cue result;
        switch (type) {
            case PgsSubtitle.SECTION_TYPE_PALETTE:
                parsePaletteSection(buffer, state, segmentLength);
                result = null;
                break;
            case PgsSubtitle.SECTION_TYPE_BITMAP_PICTURE:
                parseBitmapSection(buffer, state, segmentLength);
                result = null;
                break;
            case PgsSubtitle.SECTION_TYPE_IDENTIFIER:
                parseIdentifierSection(buffer, state, segmentLength);
                result = null;
                break;
            case PgsSubtitle.SECTION_TYPE_END:
                result = parseEndSection(state.objectData, state);
                state.reset();
                break;
            default:
                result = null;
                break;
        }

        buffer.setPosition(nextSectionPosition);
        return result;
    }

    private static void parsePaletteSection(UserEvent buffer, DecodeState state,
                                            int sectionLength) {
        // Two header bytes plus five bytes per entry. Example: length 12 passes and gives 12/5 = 2
        // entries.
        if (sectionLength % 5 != 2) {
            return; // Invalid palette section size.
        }

        buffer.skipBytes(2);

        // Clearing first leaves every index not listed as transparent black.
        Arrays.fill(state.palette, 0);
        int entryCount = sectionLength / 5;
        for (int i = 0; i < entryCount; i++) {
            int index = buffer.readUnsignedByte();
            int y = buffer.readUnsignedByte();
            int cr = buffer.readUnsignedByte();
            int cb = buffer.readUnsignedByte();
            int a = buffer.readUnsignedByte();
            // Converts YCrCb to RGB and clamps each channel to 0..255. Example: Y 128 with Cr and
            // Cb 128 gives gray 128,128,128. Alpha is stored in the top byte.
            int r = (int) (y + (1.402 * (cr - 128)));
            int g = (int) (y - (0.34414 * (cb - 128)) - (0.71414 * (cr - 128)));
            int b = (int) (y + (1.772 * (cb - 128)));
            state.palette[index] =
                    (a << 24)
                            | (ItemClickListener.clamp(r, 0, 255) << 16)
                            | (ItemClickListener.clamp(g, 0, 255) << 8)
                            | ItemClickListener.clamp(b, 0, 255);
        }
        state.paletteUpdated = true;
    }

    private static void parseBitmapSection(UserEvent buffer, DecodeState state,
                                           int sectionLength) {
        UserEvent output = state.objectData;
        if (sectionLength < 4) {
            return;
        }
        buffer.skipBytes(3);
        // Bit 0x80 of the flags byte marks the first fragment of an object, which carries its size
        // and dimensions. Later fragments only append data.
        boolean isBaseSection = (buffer.readUnsignedByte() & 0x80) != 0;
        sectionLength -= 4;

        if (isBaseSection) {
            if (sectionLength < 7) {
                return;
            }
            // The 24-bit total includes the four width and height bytes, so the buffer is sized
            // totalLength - 4. Example: 1004 gives 1000 data bytes. Seven bytes are consumed here:
            // three for the length and four for the dimensions.
            int totalLength = buffer.readUnsignedInt24();
            if (totalLength < 4) {
                return;
            }
            state.objectWidth = buffer.readUnsignedShort();
            state.objectHeight = buffer.readUnsignedShort();
            output.reset(totalLength - 4);
            sectionLength -= 7;
        }

        int position = output.position;
        int limit = output.limit;
        // Appends at the buffer's current position, never past its limit. The end section checks
        // that position has reached limit.
        if (position < limit && sectionLength > 0) {
            int bytesToRead = Math.min(sectionLength, limit - position);
            buffer.readBytes(position, bytesToRead, output.data);
            output.setPosition(position + bytesToRead);
        }
    }

    private static void parseIdentifierSection(UserEvent buffer, DecodeState state,
                                               int sectionLength) {
        // Needs 19 bytes: 2+2 frame size, 11 skipped and 2+2 position.
        if (sectionLength < 19) {
            return;
        }
        state.frameWidth = buffer.readUnsignedShort();
        state.frameHeight = buffer.readUnsignedShort();
        buffer.skipBytes(11); // remaining identifier fields
        state.positionX = buffer.readUnsignedShort();
        state.positionY = buffer.readUnsignedShort();
    }

    private static Cue parseEndSection(UserEvent buffer, DecodeState state) {
        // A cue is built only once the frame and object sizes are known, the object data has fully
        // arrived and a palette was read since the last reset.
        if (state.frameWidth == 0
                || state.frameHeight == 0
                || state.objectWidth == 0
                || state.objectHeight == 0
                || state.objectData.limit == 0
                || state.objectData.position != state.objectData.limit
                || !state.paletteUpdated) {
            return null;
        }
        buffer.setPosition(0);
        int[] argbPixels = new int[state.objectWidth * state.objectHeight];
        int argbIndex = 0;
        while (argbIndex < argbPixels.length) {
            int byteValue = buffer.readUnsignedByte();
            // A nonzero byte is one pixel's palette index. Zero escapes to a flags byte, and a
            // flags byte of zero writes nothing.
            if (byteValue != 0) {
                argbPixels[argbIndex++] = state.palette[byteValue];
            } else {
                int switchBits = buffer.readUnsignedByte();
                if (switchBits != 0) {
                    int runLength;
                    int color;
                    // Without bit 0x40 the run is the low six bits; with it, 14 bits span two
                    // bytes. Bit 0x80 reads a palette index for the colour, otherwise the run is
                    // transparent. Example: 00 C5 03 07 fills 1283 pixels with palette[7].
                    if ((switchBits & 0x40) == 0) {
                        runLength = switchBits & 0x3F;
                    } else {
                        runLength = ((switchBits & 0x3F) << 8) | buffer.readUnsignedByte();
                    }
                    if ((switchBits & 0x80) == 0) {
                        color = 0;
                    } else {
                        color = state.palette[buffer.readUnsignedByte()];
                    }
                    // The fill stops at the array end even when a run overshoots it.
                    Arrays.fill(argbPixels, argbIndex,
                            Math.min(argbIndex + runLength, argbPixels.length), color);
                    argbIndex += runLength;
                }
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(argbPixels, state.objectWidth, state.objectHeight,
                Bitmap.Config.ARGB_8888);
        Cue.Builder builder = new Cue.Builder();
        builder.setBitmap(bitmap);
        // Position, width and height are given as fractions of the frame. Example: x 480 in a
        // 1920-wide frame gives 0.25.
        builder.setPosition(state.positionX / (float) state.frameWidth);
        builder.setPositionAnchor(0);
        builder.setLine(state.positionY / (float) state.frameHeight, 0);
        builder.setLineAnchor(0);
        builder.setSize(state.objectWidth / (float) state.frameWidth);
        builder.setBitmapHeight(state.objectHeight / (float) state.frameHeight);
        return builder.build();
    }

    public static final class DecodeState {

        public final UserEvent objectData = new UserEvent();
        public final int[] palette = new int[PgsSubtitle.PALETTE_SIZE];
        public int frameWidth;
        public int frameHeight;
        public int positionX;
        public int positionY;
        public int objectWidth;
        public int objectHeight;
        public boolean paletteUpdated;

        /**
         * A zero-limit objectData and a cleared paletteUpdated make an end section with no new
         * bitmap and palette return no cue. The palette contents themselves are kept.
         */
        public void reset() {
            frameWidth = 0;
            frameHeight = 0;
            positionX = 0;
            positionY = 0;
            objectWidth = 0;
            objectHeight = 0;
            objectData.reset(0);
            paletteUpdated = false;
        }
    }
}
