// plain stand-in for ExoPlayer internals (MediaItem, only its LiveConfiguration)
package media;

public final class Clipping {
    /**
     * Has no CREATOR, unlike ExoPlayer's LiveConfiguration, so it cannot be rebuilt from a Bundle.
     */
    public static final class Configuration implements exoplayer.Bundleable {
        public final long targetOffsetMs;
        public final long minOffsetMs;
        public final long maxOffsetMs;
        public final float minPlaybackSpeed;
        public final float maxPlaybackSpeed;

        public Configuration(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minPlaybackSpeed, float maxPlaybackSpeed) {
            this.targetOffsetMs = targetOffsetMs;
            this.minOffsetMs = minOffsetMs;
            this.maxOffsetMs = maxOffsetMs;
            this.minPlaybackSpeed = minPlaybackSpeed;
            this.maxPlaybackSpeed = maxPlaybackSpeed;
        }

        public static String keyFor(int field) {
            return Integer.toString(field, 36);
        }
    }
}
