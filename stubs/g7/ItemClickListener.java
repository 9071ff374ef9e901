// wrapper handing on to ExoPlayer (com.google.android.exoplayer2.util.Util, under the name the app's copied PgsDecoder uses).
package g7;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import java.util.zip.Inflater;

public final class ItemClickListener {

    private ItemClickListener() {}

    public static int clamp(int value, int min, int max) {
        return Util.constrainValue(value, min, max);
    }

    public static boolean inflate(UserEvent input, UserEvent output, Inflater inflater) {
        ParsableByteArray in = new ParsableByteArray(input.data, input.limit);
        in.setPosition(input.position);
        ParsableByteArray out = new ParsableByteArray(output.data, output.limit);
        if (!Util.inflate(in, out, inflater)) {
            return false;
        }
        output.wrap(out.limit(), out.getData());
        return true;
    }
}
