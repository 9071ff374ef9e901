// plain stand-in for ExoPlayer internals (AnalyticsListener)
package app.media.analytics;

public interface AnalyticsListener {
    default void onReleased() {
    }

    default void onStopped() {
    }

    default void onSessionStarted() {
    }

    default void onSessionActive() {
    }

    default void onSessionFinished() {
    }
}
