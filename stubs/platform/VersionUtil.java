// plain stand-in for Google Play services internals (PlatformVersion; isSupported = isAtLeastO)
package platform;

import android.os.Build;

public final class VersionUtil {
    private VersionUtil() {
    }

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
