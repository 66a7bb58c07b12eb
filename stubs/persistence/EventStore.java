// Stand-in for datatransport's SQLiteEventStore (also its SynchronizationGuard): tables events and event_metadata, in memory when name is null.
package persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;
import drops.DropReason;
import com.google.android.datatransport.Encoding;
import h0.l_2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import sync.GuardedRunner;
import sync.GuardedWork;
import transport.TransportContext;
import transport.TransportEvent;

public class EventStore extends SQLiteOpenHelper implements GuardedRunner {
    public final EventStoreConfig config;
    public final HashMap<String, Long> dropped = new HashMap<>();

    public EventStore(Context context, String name, EventStoreConfig config) {
        super(context, name, null, 1);
        this.config = config;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL,"
                + " extras TEXT NOT NULL, transport_name TEXT NOT NULL, code INTEGER, payload_encoding TEXT NOT NULL,"
                + " payload BLOB NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL"
                + " REFERENCES events(_id) ON DELETE CASCADE, name TEXT NOT NULL, value TEXT NOT NULL)");
    }

    /**
     * Empty here; the library's store migrates its schema step by step across versions.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    /**
     * Fails at once on a locked database; the library retries beginning the transaction until a
     * timeout.
     */
    @Override
    public Object runGuarded(GuardedWork work) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = work.execute();
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    private static String extras(TransportContext context) {
        return context.extras == null ? "" : Base64.encodeToString(context.extras, Base64.NO_WRAP);
    }

    /**
     * No storage cap is checked here; the library drops the event when the store is at its size
     * limit.
     */
    public long persist(TransportContext context, TransportEvent event) {
        SQLiteDatabase db = getDatabase();
        ContentValues row = new ContentValues();
        row.put("backend_name", context.backendName);
        row.put("priority", context.priority.ordinal());
        row.put("extras", extras(context));
        row.put("transport_name", event.transportName);
        row.put("code", event.code);
        row.put("payload_encoding", event.payload.encoding.name);
        row.put("payload", event.payload.bytes);
        row.put("timestamp_ms", event.eventMillis);
        row.put("uptime_ms", event.uptimeMillis);
        long id = db.insertOrThrow("events", null, row);
        for (Map.Entry<String, String> entry : event.metadata.entrySet()) {
            row = new ContentValues();
            row.put("event_id", id);
            row.put("name", entry.getKey());
            row.put("value", entry.getValue());
            db.insertOrThrow("event_metadata", null, row);
        }
        return id;
    }

    public ArrayList<PersistedEvent> loadEvents(SQLiteDatabase db, TransportContext context, int limit) {
        ArrayList<PersistedEvent> events = new ArrayList<>();
        Cursor c = db.rawQuery("SELECT _id, transport_name, code, payload_encoding, payload, timestamp_ms, uptime_ms FROM events"
                + " WHERE backend_name = ? AND priority = ? AND extras = ? ORDER BY _id LIMIT ?", new String[] {
                context.backendName, String.valueOf(context.priority.ordinal()), extras(context), String.valueOf(limit)});
        try {
            while (c.moveToNext()) {
                l_2 payload = new l_2(new Encoding(c.getString(3)), c.getBlob(4));
                // Metadata comes back empty; the library reads each event's event_metadata rows
                // into it.
                TransportEvent event = new TransportEvent(c.getString(1), c.isNull(2) ? null : c.getInt(2), payload,
                        c.getLong(5), c.getLong(6), new HashMap<>());
                events.add(new PersistedEvent(c.getLong(0), context, event));
            }
        } finally {
            c.close();
        }
        return events;
    }

    public static String toInClause(Iterable<?> ids) {
        StringBuilder s = new StringBuilder("(");
        for (Object id : ids) {
            s.append(s.length() > 1 ? "," : "").append(((Number) id).longValue());
        }
        return s.append(')').toString();
    }

    /**
     * Kept only in memory; the library writes dropped counts to a database table.
     */
    public void recordDropped(int count, DropReason reason, String logSource) {
        dropped.merge(logSource + "/" + reason, (long) count, Long::sum);
    }
}
