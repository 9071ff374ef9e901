/*
 * Holds three untyped slots whose meaning depends on the method called. apply reads dropped-event
 * counts into per-source lists and assembles a ClientMetrics snapshot from an EventStore and the
 * database. subscribeObserver starts a coroutine that reports to a single emitter, after first
 * placing a cancel handle in the emitter. fetchSubscriptions builds a pending task from a
 * messaging instance and attaches a continuation made with the token and entry. Each method casts
 * the fields to its own types, so an instance built for one method cannot serve the others.
 */
package app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessaging;

import app.coroutines.Contexts;
import app.coroutines.Scope;
import app.coroutines.StartMode;
import app.coroutines.context.ScopeContext;
import app.coroutines.rx.CoroutineCancellable;
import app.coroutines.rx.SingleCoroutine;
import app.functions.SuspendBlock;
import app.logging.Logging;
import app.media.analytics.AnalyticsListener;
import app.media.util.Listeners;
import app.metrics.ClientMetrics;
import app.metrics.DroppedEvent;
import app.metrics.GlobalState;
import app.metrics.LogSourceMetrics;
import app.metrics.StorageMetrics;
import app.metrics.TimeWindow;
import app.rx.core.Releasable;
import app.rx.disposables.CancellableHandle;
import app.rx.disposables.DisposableState;
import app.rx.single.SingleSource;
import app.tasks.PendingTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EventMetricsCollector implements EventStore.Transaction, Listeners.Event {
    /**
     * The names fit apply. fetchSubscriptions reads the slots as messaging instance, token and
     * entry, and subscribeObserver reads them as scope, context and block.
     */
    public final Object counts;
    public final Object metrics;
    public final Object store;

    public EventMetricsCollector(Object store, Object counts, Object metrics) {
        this.store = store;
        this.counts = counts;
        this.metrics = metrics;
    }

    public final PendingTask fetchSubscriptions() {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.store;
        String token = (String) this.counts;
        com.google.firebase.messaging.a0_2.a_2 entry = (com.google.firebase.messaging.a0_2.a_2) this.metrics;
        com.google.firebase.messaging.o_2 client = firebaseMessaging.e;
        PendingTask task = client.a(client.c(com.google.firebase.messaging.r_2.c(client.a), "*", new Bundle()));
        com.google.firebase.messaging.m_2 continuation = new com.google.firebase.messaging.m_2(firebaseMessaging, token, entry);
        return task.continueWith(firebaseMessaging.i, continuation);
    }

    @Override
    public final Object apply(Object obj) {
        // Expects rows of (log source, reason code, count). The counts map is supplied by the
        // caller and filled here, and the builder collects the pieces returned at the end.
        EventStore eventStore = (EventStore) this.store;
        Map map = (Map) this.counts;
        ClientMetrics.Builder builder = (ClientMetrics.Builder) this.metrics;
        Cursor cursor = (Cursor) obj;
        eventStore.getClass();
        while (cursor.moveToNext()) {
            String source = cursor.getString(0);
            int reasonCode = cursor.getInt(1);
            // Code 0 and any unknown code both map to REASON_UNKNOWN, but only unknown codes are
            // logged. For example, 9 is logged as not valid and still counted.
            DroppedEvent.Reason reason = DroppedEvent.Reason.REASON_UNKNOWN;
            if (reasonCode != 0) {
                if (reasonCode == 1) {
                    reason = DroppedEvent.Reason.MESSAGE_TOO_OLD;
                } else if (reasonCode == 2) {
                    reason = DroppedEvent.Reason.CACHE_FULL;
                } else if (reasonCode == 3) {
                    reason = DroppedEvent.Reason.PAYLOAD_TOO_BIG;
                } else if (reasonCode == 4) {
                    reason = DroppedEvent.Reason.MAX_RETRIES_REACHED;
                } else if (reasonCode == 5) {
                    reason = DroppedEvent.Reason.INVALID_PAYLOD;
                } else if (reasonCode == 6) {
                    reason = DroppedEvent.Reason.SERVER_ERROR;
                } else {
                    Logging.debug("SQLiteEventStore", "%d is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", reasonCode);
                }
            }
            long count = cursor.getLong(2);
            // A source's list is created the first time it appears, so rows for one source with
            // different reasons end up in one list.
            if (!map.containsKey(source)) {
                map.put(source, new ArrayList());
            }
            ((List) map.get(source)).add(new DroppedEvent(count, reason));
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            int defaultSize = LogSourceMetrics.DEFAULT_SIZE;
            new ArrayList();
            String key = (String) entry.getKey();
            List value = (List) entry.getValue();
            // Each map entry becomes one LogSourceMetrics whose event list is a read-only view of
            // the map's list, not a copy.
            LogSourceMetrics sourceMetrics = new LogSourceMetrics(key, Collections.unmodifiableList(value));
            builder.sourceMetrics.add(sourceMetrics);
        }
        long now = eventStore.clock.getTime();
        SQLiteDatabase database = eventStore.getDatabase();
        // The last upload time is read inside a transaction and paired with now by
        // MetricsRowMapper to form the time window. endTransaction sits in finally so that a
        // failing query still closes the transaction.
        database.beginTransaction();
        TimeWindow timeWindow;
        try {
            timeWindow = (TimeWindow) EventStore.withCursor(database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]), new MetricsRowMapper(now));
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        builder.timeWindow = timeWindow;
        long pageCount = eventStore.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
        // Storage size is page count times page size. For example, 250 pages of 4,096 bytes give
        // 1,024,000 bytes, reported against the default configured maximum.
        long storageSize = eventStore.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
        long maxSize = EventStoreConfig.DEFAULT.getMaxStorageSizeInBytes();
        StorageMetrics storageMetrics = new StorageMetrics(storageSize, maxSize);
        builder.globalState = new GlobalState(storageMetrics);
        builder.appName = eventStore.appNameProvider.get();
        return new ClientMetrics(builder.timeWindow, Collections.unmodifiableList(builder.sourceMetrics), builder.globalState, builder.appName);
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onStopped();
    }

    public final void subscribeObserver(SingleSource.Emitter emitter) {
        Scope scope = (Scope) this.store;
        ScopeContext context = (ScopeContext) this.counts;
        SuspendBlock block = (SuspendBlock) this.metrics;
        // The coroutine runs in a context built from the scope and the given context, and reports
        // its result through the emitter.
        ScopeContext newContext = Contexts.newContext(scope, context);
        SingleCoroutine coroutine = new SingleCoroutine<>(newContext, emitter);
        CoroutineCancellable cancellable = new CoroutineCancellable(coroutine);
        CancellableHandle handle = new CancellableHandle(cancellable);
        // install the cancel handle on the emitter, or release it at once if the emitter is already disposed
        while (true) {
            Releasable current = (Releasable) emitter.get();
            // If the emitter is already disposed, the new handle is released at once and nothing
            // is installed.
            if (current == DisposableState.DISPOSED) {
                handle.release();
                break;
            }
            int swapped;
            // compareAndSet is retried only while the slot still holds current. If another thread
            // changed it, the outer loop reloads the value and checks for DISPOSED again.
            while (true) {
                if (emitter.compareAndSet(current, handle)) {
                    swapped = 1;
                    break;
                }
                if (emitter.get() != current) {
                    swapped = 0;
                    break;
                }
            }
            if (swapped == 0) {
                continue;
            }
            if (current != null) {
                // Whatever releasable our handle replaced is released, so the emitter is not left
                // holding a handle and an orphan.
                current.release();
            }
            break;
        }
        // The coroutine is started after the handle step on every path, including when the emitter
        // was already disposed.
        coroutine.start(StartMode.DEFAULT, coroutine, block);
    }
}
