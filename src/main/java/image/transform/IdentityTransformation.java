/*
 * A Glide Transformation that returns the given resource unchanged whatever output size is
 * requested. It writes nothing into the disk-cache key, so it adds no bytes of its own to that
 * key. One shared instance serves all uses.
 */
package image.transform;

import android.content.Context;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

public final class IdentityTransformation<T> implements Transformation<T> {
    /**
     * A raw-typed singleton, so callers can use it for any resource type without an unchecked
     * cast.
     */
    public static final IdentityTransformation INSTANCE = new IdentityTransformation<>();

    @Override
    public Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
