// wrapper handing on to ExoPlayer (com.google.android.exoplayer2.analytics.AnalyticsListener under its obfuscated name)
package app.dispatch;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

/**
 * ExoPlayer's AnalyticsListener callbacks are default methods that take an EventTime and often
 * more arguments; here each one is abstract and takes no arguments.
 */
public interface b_2 {
    void M();

    void g0();

    void A0();

    void c0();

    void B();

    void E();

    void l0();

    void y0();

    final class a_2 {
        public final AnalyticsListener.EventTime eventTime;

        public a_2(AnalyticsListener.EventTime eventTime) {
            this.eventTime = eventTime;
        }
    }
}
