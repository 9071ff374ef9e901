// plain stand-in for ExoPlayer internals (Bundleable)
package exoplayer;

import android.os.Bundle;

public interface Bundleable {
    interface Creator {
        Bundleable fromBundle(Bundle bundle);
    }
}
