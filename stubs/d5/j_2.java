// wrapper handing on to ExoPlayer (com.google.android.exoplayer2.Bundleable under its obfuscated name; a_2 is Bundleable.Creator, c = fromBundle)
package d5;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

public interface j_2 extends Bundleable {
    interface a_2 extends Bundleable.Creator<j_2> {
        j_2 c(Bundle bundle);

        @Override
        default j_2 fromBundle(Bundle bundle) {
            return c(bundle);
        }
    }
}
