// plain stand-in for ExoPlayer internals (Util)
package app.media.util;

public final class ItemClickListener {
    public static long constrain(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
