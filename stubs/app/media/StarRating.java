// plain stand-in for ExoPlayer internals (StarRating)
package app.media;

public final class StarRating implements Bundleable {
    public final int maxStars;
    public final float starRating;

    public StarRating(int maxStars) {
        // Any maxStars is accepted here, unlike ExoPlayer, whose StarRating throws unless it is
        // positive.
        this.maxStars = maxStars;
        this.starRating = -1.0f;
    }

    public StarRating(int maxStars, float starRating) {
        this.maxStars = maxStars;
        this.starRating = starRating;
    }

    public static String keyForField(int field) {
        return Integer.toString(field, 36);
    }
}
