// plain stand-in for ExoPlayer internals (Bundleable)
package app.media;

import android.os.Bundle;

public interface Bundleable {
    interface Creator {
        Bundleable restoreFromBundle(Bundle bundle);
    }
}
