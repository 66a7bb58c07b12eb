// Stand-in for datatransport's Uploader, as far as it holds the event store (store and storage name one store).
package processing;

import persistence.EventStore;

public class EventProcessor {
    public final EventStore store;
    public final EventStore storage;

    public EventProcessor(EventStore store) {
        this.store = store;
        this.storage = store;
    }
}
