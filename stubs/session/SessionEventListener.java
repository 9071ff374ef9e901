// plain stand-in for ExoPlayer internals (DrmSessionEventListener and its EventDispatcher, under the names the app's copied DRM lambdas use)
package session;

import playerdrm.DrmSessionEventListener;

public interface SessionEventListener extends DrmSessionEventListener {
    void onSessionAcquired(int windowIndex, Object mediaPeriodId);

    class Dispatcher extends DrmSessionEventListener.EventDispatcher {
        public final int index;
        public final Object periodId;

        public Dispatcher(int index, Object periodId) {
            this.index = index;
            this.periodId = periodId;
        }

        public void dispatchError(Exception error) {
        }
    }
}
