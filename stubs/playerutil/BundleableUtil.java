// plain stand-in for ExoPlayer internals (BundleableUtil)
package playerutil;

import android.os.Bundle;

import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Rebuilds objects from bundles with the creator; null bundle gives null.
 */
public final class BundleableUtil {
    public static exoplayer.Bundleable fromNullableBundle(exoplayer.Bundleable.Creator creator, Bundle bundle) {
        return bundle == null ? null : creator.fromBundle(bundle);
    }

    public static ImmutableList<exoplayer.Bundleable> fromBundleList(exoplayer.Bundleable.Creator creator, List<Bundle> bundles) {
        ImmutableList.Builder<exoplayer.Bundleable> builder = ImmutableList.builder();
        for (Bundle bundle : bundles) {
            builder.add(creator.fromBundle(bundle));
        }
        return builder.build();
    }
}
