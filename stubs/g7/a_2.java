// wrapper handing on to ExoPlayer (com.google.android.exoplayer2.util.Assertions under its obfuscated name; b = checkArgument)
package g7;

import com.google.android.exoplayer2.util.Assertions;

public final class a_2 {
    private a_2() {
    }

    public static void b(boolean expression) {
        Assertions.checkArgument(expression);
    }
}
