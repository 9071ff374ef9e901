// plain stand-in for ExoPlayer internals (MediaCodecInfo)
package codec;

import app.media.MediaFormat;

public abstract class CodecInfo {
    public String name;

    public abstract boolean supports(MediaFormat format) throws CodecUtil.QueryException;
}
