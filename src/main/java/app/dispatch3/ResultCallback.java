/*
 * A shared callback type whose kind code and two untyped operands serve several interfaces, each
 * of which casts o and o2 to its own types. apply() loads a batch of persisted events from the
 * database and attaches their metadata. execute() loads events for a context, onRefresh() reloads
 * a feed, invoke() forwards seek events to a player listener, and onClick() forwards a message
 * click. Only invoke() reads kind; the other methods assume the operands match their casts.
 */
package app.dispatch3;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.db.DispatchAdapter;
import app.db.EventStore;
import app.db.PersistedEvent;
import app.db.SimplePersistedEvent;
import app.db.EventStoreConfig;
import app.dispatch.PlayerEventListener;
import app.feed.FeedListFragment;
import app.feed.FeedLoader;
import app.prefs.UserCache;
import app.util.AppUtils;

import hottopic.HotTopicView;

import com.lanvetra.xin.custom.dialog.vip.VipDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.component.popmenu.ChatPopMenu;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import listener.ListenerGroup;

import priority.Priority;

import refresh.RefreshListener;

import sync.CriticalGuard;

import transport.EventContext;
import transport.SimpleEventContext;
import app.transport.EventData;

public final class ResultCallback implements CriticalGuard.Section, EventStore.Transaction, ListenerGroup.Event,
        RefreshListener, ChatPopMenu.ChatPopMenuAction.OnClickListener {

    public final int kind;
    /**
     * First operand: the EventStore, EventUploader, FeedListFragment or MessageRecyclerView,
     * depending on which method is called.
     */
    public final Object o;

    public final Object o2;

    public ResultCallback(int i, Object object, Object object2) {
        this.kind = i;
        this.o = object;
        this.o2 = object2;
    }

    @Override
    public final Object apply(Object object) {
        EventStore eventStore = (EventStore) this.o;
        EventContext context = (EventContext) this.o2;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) object;
        EventStoreConfig config = eventStore.config;
        // Loads up to the batch size for the requested priority first, so those events come ahead
        // of other priorities in the result.
        ArrayList events = eventStore.queryEvents(sQLiteDatabase, context, config.getLoadBatchSize());
        // Fill the remaining batch with events of the other priorities.
        for (Priority priority : Priority.values()) {
            if (priority != context.getPriority()) {
                // Recomputed for each priority so the total never exceeds the batch size: for
                // example, with a batch size of 50 and 30 events already found, the next priority
                // is asked for at most 20.
                int remaining = config.getLoadBatchSize() - events.size();
                if (remaining <= 0) {
                    break;
                }
                SimpleEventContext.Builder builder = EventContext.builder();
                builder.setBackendName(context.getBackendName());
                builder.setPriority(priority);
                // Other priorities reuse the backend name and extras, so only the priority differs
                // from the original context.
                builder.extras = context.getExtras();
                events.addAll(eventStore.queryEvents(sQLiteDatabase, builder.build(), remaining));
            }
        }
        HashMap metadata = new HashMap();
        // Builds a comma-separated list of ids; for example, ids 3, 7 and 9 give event_id IN
        // (3,7,9).
        StringBuilder sb2 = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            sb2.append(((PersistedEvent) events.get(i)).getId());
            if (i < events.size() - 1) {
                sb2.append(',');
            }
        }
        sb2.append(')');
        // The adapter fills metadata keyed by event id, each value a set of name and value
        // entries, which the loop below reads.
        EventStore.readCursor(sQLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"}, sb2.toString(), null, null, null, null), new DispatchAdapter(metadata, 0));
        for (int i2 = 0; i2 < events.size(); i2++) {
            PersistedEvent event = (PersistedEvent) events.get(i2);
            // Events with no metadata stay as loaded; those with metadata are replaced in place by
            // a copy that adds each entry and keeps the same id and context.
            if (metadata.containsKey(event.getId())) {
                EventData.Builder eventBuilder = event.getEvent().toBuilder();
                for (EventStore.Metadata entry : (Set<EventStore.Metadata>) metadata.get(event.getId())) {
                    eventBuilder.addMetadata(entry.key, entry.value);
                }
                long id = event.getId();
                EventContext eventContext = event.getContext();
                EventData withMetadata = eventBuilder.build();
                events.set(i2, new SimplePersistedEvent(id, eventContext, withMetadata));
            }
        }
        return events;
    }

    @Override
    public final void onRefresh(SmartRefreshLayout smartRefreshLayout) {
        FeedListFragment fragment = (FeedListFragment) this.o;
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) this.o2;
        // Feed type 4 is only refreshed for VIP users.
        if (fragment.getFeedType() == 4 && !UserCache.INSTANCE.isVip()) {
            Context context = refreshLayout.getContext();
            if (context != null) {
                AppUtils.showDialog(context, new VipDialog(context, 3, null), true);
            }
            // Ends the refresh indicator after a 1000 ms delay without loading, and the page index
            // is left unchanged.
            refreshLayout.finishRefresh(1000);
        } else {
            // Resets to the first page before asking the presenter, so a pull-to-refresh always
            // reloads page 0.
            fragment.setPageIndex(0);
            FeedLoader presenter = (FeedLoader) fragment.getPresenter();
            // With no presenter attached nothing is loaded, but the refresh is still finished.
            if (presenter != null) {
                int feedType = fragment.getFeedType();
                int page = fragment.getPageIndex();
                presenter.loadFeed(feedType, fragment.getFeedId(), page);
            }
            refreshLayout.finishRefresh(2000);
            // Feed type 0 also reloads the header's hot topics when a header view exists.
            if (fragment.getFeedType() == 0) {
                HotTopicView banner = fragment.getHeaderView();
                if (banner != null) {
                    banner.loadHotTopics();
                }
            }
        }
    }

    @Override
    public final Object execute() {
        return ((EventUploader) this.o).eventStore.loadEvents((EventContext) this.o2);
    }

    @Override
    public final void invoke(Object osList) {
        int kind = this.kind;
        // Kind 2 reports that a seek started; any other kind reports the seek as processed.
        switch (kind) {
            case 2:
                ((PlayerEventListener) osList).onSeekStarted();
                return;
            default:
                ((PlayerEventListener) osList).onSeekProcessed();
                return;
        }
    }

    @Override
    public final void onClick() {
        MessageRecyclerView.c((MessageRecyclerView) this.o, (TUIMessageBean) this.o2);
    }
}
