// Stand-in for datatransport's EventStoreConfig (load batch size).
package persistence;

public final class EventStoreConfig {
    public final int batchLimit;

    public EventStoreConfig(int batchLimit) {
        this.batchLimit = batchLimit;
    }
}
