// plain stand-in for ExoPlayer internals (BundleableUtil)
package playerutil;

import android.os.Bundle;

public final class BundleableUtil {
    public static exoplayer.Bundleable fromNullableBundle(exoplayer.Bundleable.Creator creator, Bundle bundle) {
        return bundle == null ? null : creator.fromBundle(bundle);
    }
}
