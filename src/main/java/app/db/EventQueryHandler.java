/*
 * Groups three unrelated callbacks that all read target and argument. One is a transaction that
 * checks whether a transport has stored events, one an Rx action that forwards loaded chat info to
 * a conversation presenter, and one a player analytics event whose behavior depends on selector.
 */
package app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public final class EventQueryHandler implements EventStore.Transaction, playerutil.ListenerSet.Event, rx.Action1 {

    public final int selector;
    public final Object target;
    public final Object argument;

    public EventQueryHandler(int selector, Object target, Object argument) {
        this.selector = selector;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object apply(Object db) {
        EventStore store = (EventStore) target;
        transport.TransportContext backend = (transport.TransportContext) argument;
        store.getClass();
        Long contextId = EventStore.getTransportContextId((SQLiteDatabase) db, backend);
        if (contextId == null) {
            return false;
        }
        Cursor cur = store.getDb().rawQuery(
                "SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                new String[]{contextId.toString()});
        try {
            return cur.moveToNext();
        } finally {
            cur.close();
        }
    }
    @Override
    public final void call(Object o) {
        conversation.ConversationPresenter presenter = (conversation.ConversationPresenter) target;
        List conversations = (List) argument;
        List chatInfoListInfoList = (List) o;
        lang.Checks.checkParameter(presenter, "this$0");
        lang.Checks.checkParameter(conversations, "$conversations");
        lang.Checks.checkExpression(chatInfoListInfoList, "it");
        presenter.updateConversations(chatInfoListInfoList, conversations, true);
    }
    @Override
    public final void invoke(Object o) {
        int value_ = selector;
        switch (value_) {
            default: {
                playervideo.VideoSize videoSize = (playervideo.VideoSize) argument;
                playeranalytics.AnalyticsListener listener = (playeranalytics.AnalyticsListener) o;
                listener.onVideoSizeChanged();
                int width = videoSize.width;
                listener.onVideoSizeChangedLegacy();
                return;
            }
            case 1:
                playeranalytics.AnalyticsListener con = (playeranalytics.AnalyticsListener) o;
                con.onRendererEnabled();
                con.onDecoderEnabled();
                return;
        }
    }
}
