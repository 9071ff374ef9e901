// wrapper handing on to ExoPlayer (com.google.android.exoplayer2.decoder.DecoderCounters under its obfuscated name)
package h5;

import com.google.android.exoplayer2.decoder.DecoderCounters;

public final class e_2 {
    public final DecoderCounters counters;

    public e_2(DecoderCounters counters) {
        this.counters = counters;
    }
}
