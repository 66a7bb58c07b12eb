// Stand-in for datatransport's Uploader, as far as it holds the event store.
package processing;

import persistence.EventStore;

public class EventProcessor {
    public final EventStore store;

    public EventProcessor(EventStore store) {
        this.store = store;
    }
}
