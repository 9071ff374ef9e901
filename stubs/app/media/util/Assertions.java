// plain stand-in for ExoPlayer internals (Assertions)
package app.media.util;

public final class Assertions {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
