// plain stand-in for ExoPlayer internals (SubtitleDecoderFactory)
package app.media.text;

import app.media.MediaFormat;

public interface DecoderFactory {
    DecoderFactory DEFAULT = new DecoderFactory() {
        @Override
        public boolean supportsFormat(MediaFormat format) {
            // No format is supported here, unlike ExoPlayer's DEFAULT, which decodes common
            // subtitle formats such as WebVTT.
            return false;
        }

        @Override
        public Object createDecoder(MediaFormat format) {
            throw new IllegalArgumentException("no decoder");
        }
    };

    boolean supportsFormat(MediaFormat format);

    Object createDecoder(MediaFormat format);
}
