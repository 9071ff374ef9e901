// wrapper handing on to ExoPlayer (com.google.android.exoplayer2.HeartRating under its obfuscated name; b = the bundle key of a field)
package d5;

import android.os.Bundle;

import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.util.Util;

public final class x0_2 implements j_2 {
    public final HeartRating rating;

    public x0_2() {
        this.rating = new HeartRating();
    }

    public x0_2(boolean isHeart) {
        this.rating = new HeartRating(isHeart);
    }

    public static String b(int field) {
        return Util.intToStringMaxRadix(field);
    }

    @Override
    public Bundle toBundle() {
        return rating.toBundle();
    }
}
