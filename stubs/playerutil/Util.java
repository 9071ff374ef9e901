// plain stand-in for ExoPlayer internals (Util)
package playerutil;

public final class Util {
    public static final int SDK_INT = android.os.Build.VERSION.SDK_INT;
}
