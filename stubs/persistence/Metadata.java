// Stand-in for datatransport's SQLiteEventStore.Metadata (one event_metadata row).
package persistence;

public final class Metadata {
    public final String name;
    public final String value;

    public Metadata(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
