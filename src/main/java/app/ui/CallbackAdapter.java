/*
 * Implements several unrelated callback interfaces in one class: each callback method casts the
 * stored owner and payload and forwards to them, and the kind picks the route where one interface
 * method serves several owners. The database-function path reads a batch of persisted events for a
 * transport context, tops it up from other priorities and attaches stored metadata. The
 * guarded-work path either deletes events by id or records dropped counts. Callers must pair each
 * kind with an owner and payload of the types that the invoked method casts to.
 */
package app.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.my.target.b3_2;
import com.my.target.e1_2;
import com.my.target.ec;
import com.my.target.f7;
import com.my.target.g3;
import com.my.target.j0_2;
import com.my.target.k1_2;
import com.my.target.k3;
import com.my.target.kb;
import com.my.target.l_2;
import com.my.target.n7;
import com.my.target.nativeads.NativeAdLoader;
import com.my.target.nativeads.NativeBannerAdLoader;
import com.my.target.o3;
import com.my.target.u5;
import com.my.target.v3;
import com.yandex.div.core.expression.local.ExpressionsRuntimeProvider;
import com.yandex.div.core.view2.errors.ErrorCollector;
import com.yandex.div.evaluable.StoredValueProvider;
import com.yandex.div.internal.widget.tabs.TabTitlesLayoutView;

import contextbuilder.TransportContextBuilder;

import drops.DropReason;

import eventbuilder.TransportEventBuilder;

import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback;
import io.appmetrica.analytics.impl.M9;
import io.appmetrica.analytics.impl.Ye;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import persistence.DatabaseFunction;
import persistence.EventStore;
import persistence.EventStoreConfig;
import persistence.Metadata;
import persistence.PersistedEvent;
import priority.Priority;
import processing.EventProcessor;
import sync.GuardedWork;
import transport.TransportContext;

public final class CallbackAdapter implements l_2.b_2, j0_2.d_2, e1_2.a_2, k1_2, StoredValueProvider, ActivationBarrierCallback, GuardedWork, DatabaseFunction, TabTitlesLayoutView.OnScrollChangedListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public CallbackAdapter(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void a(com.my.target.t_2 result, com.my.target.m_2 status) {
        // Kinds 0, 3 and 5 forward to b3_2, k3 or NativeAdLoader; every other kind goes to the
        // static NativeBannerAdLoader.a with the owner as a NativeBannerAdLoader.
        switch (this.kind) {
            case 0:
                ((b3_2) this.owner).b((v3) this.payload, (g3) result, status);
                return;
            case 3:
                ((k3) this.owner).b((u5) this.payload, (o3) result, status);
                return;
            case 5:
                ((NativeAdLoader) this.owner).a((l_2) this.payload, (n7) result, status);
                return;
            default:
                NativeBannerAdLoader.a((NativeBannerAdLoader) this.owner, (l_2) this.payload, (n7) result, status);
                return;
        }
    }

    @Override
    public void a() {
        ((ec) this.owner).d((String) this.payload);
    }

    /** Loads up to the configured limit of events for the context, then attaches their stored metadata. */
    @Override
    public Object apply(Object database) {
        EventStore eventStore = (EventStore) this.owner;
        TransportContext transportContext = (TransportContext) this.payload;
        SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) database;
        EventStoreConfig config = eventStore.config;
        // The first query uses the context's own priority and may already fill the whole batch
        // limit.
        ArrayList events = eventStore.loadEvents(sqLiteDatabase, transportContext, config.batchLimit);
        // The other priorities are then tried in enum order, each asked only for the slots still
        // free. For example, with a limit of 50 and 30 events found, the next priority is asked
        // for at most 20, and once the batch is full the loop stops.
        for (Priority priority : Priority.values()) {
            if (priority != transportContext.priority) {
                int remaining = config.batchLimit - events.size();
                if (!(remaining > 0)) {
                    break;
                }
                TransportContextBuilder builder = TransportContext.builder();
                builder.setBackendName(transportContext.backendName);
                if (priority == null) {
                    throw new NullPointerException("Null priority");
                }
                builder.priority = priority;
                // The rebuilt context keeps the backend name and extras and differs from the
                // original only in priority.
                builder.extras = transportContext.extras;
                events.addAll(eventStore.loadEvents(sqLiteDatabase, builder.build(), remaining));
            }
        }
        HashMap hashMap = new HashMap();
        // Builds an SQL IN list from the numeric event ids, so ids 4, 7 and 9 give event_id IN
        // (4,7,9). With no events the list is empty, and SQLite matches no row.
        StringBuilder s = new StringBuilder("event_id IN (");
        for (int i2 = 0; i2 < events.size(); i2++) {
            s.append(((PersistedEvent) events.get(i2)).id);
            if (i2 < events.size() - 1) {
                s.append(',');
            }
        }
        s.append(')');
        // Only three metadata columns are read, and the indexes 0 to 2 used below follow this
        // projection.
        Cursor cursor = sqLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"}, s.toString(), null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long j = cursor.getLong(0);
                // Groups metadata rows by event id, creating a set the first time an id is seen.
                Set set = (Set) hashMap.get(j);
                if (set == null) {
                    set = new HashSet();
                    hashMap.put(j, set);
                }
                set.add(new Metadata(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // Closing in finally releases the cursor even if reading a row throws.
            cursor.close();
        }
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            PersistedEvent persistedEvent = (PersistedEvent) listIterator.next();
            long j2 = persistedEvent.id;
            // Events with no metadata rows are left exactly as loaded.
            if (hashMap.containsKey(j2)) {
                TransportEventBuilder eventBuilder = persistedEvent.event.toBuilder();
                for (Metadata metadata : (Set<Metadata>) hashMap.get(j2)) {
                    eventBuilder.addMetadata(metadata.name, metadata.value);
                }
                // Replaces the event in place through the iterator with a rebuilt copy that keeps
                // the same id and context, so the list order and size stay as loaded.
                listIterator.set(new PersistedEvent(j2, persistedEvent.transportContext, eventBuilder.build()));
            }
        }
        // Events of the context's own priority come first, followed by those of the other
        // priorities in enum order.
        return events;
    }

    /**
     * Forwards to f7.b with the payload cast to k_2.
     */
    @Override
    public void b() {
        ((f7) this.owner).b((com.my.target.k_2) this.payload);
    }

    /**
     * Resolves a stored value by name through the static ExpressionsRuntimeProvider.a, using the
     * stored error collector.
     */
    public Object c(String str) {
        return ExpressionsRuntimeProvider.a((ExpressionsRuntimeProvider) this.owner, (ErrorCollector) this.payload, str);
    }

    @Override
    public Object execute() {
        // Kind 9 deletes events by id. Any other kind treats the payload as a map from a string
        // key to an Integer count and records each count as dropped.
        switch (this.kind) {
            case 9:
                EventProcessor processor = (EventProcessor) this.owner;
                Iterable iterable = (Iterable) this.payload;
                EventStore eventStore = (EventStore) processor.store;
                // An empty id collection runs no statement at all.
                if (iterable.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in " + EventStore.toInClause(iterable);
                    // The statement is compiled and run directly on the store's database, and the
                    // number of removed rows is not read.
                    eventStore.getDatabase().compileStatement(sql).execute();
                    break;
                }
                break;
            default:
                EventProcessor processor2 = (EventProcessor) this.owner;
                // Each entry is recorded with the INVALID_PAYLOD reason; a value that is not an
                // Integer throws ClassCastException.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.payload).entrySet()) {
                    ((EventStore) processor2.store).recordDropped(((Integer) entry.getValue()).intValue(), DropReason.INVALID_PAYLOD, (String) entry.getKey());
                }
                break;
        }
        // Both paths return null because this work produces no result value.
        return null;
    }

    @Override
    public void a(Object obj) {
        ((kb) this.owner).a((kb.a_2) this.payload, (com.my.target.b_2) obj);
    }

    @Override // io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
    public void onWaitFinished() {
        // Forwards the wait-finished signal to the static Ye.a with the stored M9.
        Ye.a((Ye) this.owner, (M9) this.payload);
    }
}
