// plain stand-in for Firebase internals (TopicsSubscriber: h = its TopicsStore, g = syncScheduledOrRunning, h(long) = syncWithDelaySecondsInternal)
package com.google.firebase.messaging;

public class f0_2 {
    public final TopicsStore h = new TopicsStore();
    public boolean g;

    public void h(long delaySeconds) {
        g = true;
    }

    public static class TopicsStore {
        public Object next;

        /** getNextTopicOperation. */
        public Object a() {
            return next;
        }
    }
}
