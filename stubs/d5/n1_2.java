// wrapper handing on to ExoPlayer (com.google.android.exoplayer2.PlaybackException under its obfuscated name)
package d5;

import android.os.Bundle;

import com.google.android.exoplayer2.PlaybackException;

public class n1_2 extends PlaybackException implements j_2 {
    public n1_2(Bundle bundle) {
        super(bundle);
    }
}
