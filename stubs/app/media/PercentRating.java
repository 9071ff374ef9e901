// plain stand-in for ExoPlayer internals (PercentRating)
package app.media;

public final class PercentRating implements Bundleable {
    public final float percent;

    public PercentRating() {
        this.percent = -1.0f;
    }

    public PercentRating(float percent) {
        this.percent = percent;
    }
}
