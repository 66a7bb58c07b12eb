// Stand-in for datatransport's DefaultScheduler critical-section lambda: persists the event into the guard's event store.
package app.ui;

import persistence.EventStore;
import scheduler.EventScheduler;
import sync.GuardedWork;
import transport.TransportContext;
import transport.TransportEvent;

public final class PendingTask implements GuardedWork {
    private final EventScheduler scheduler;
    private final TransportContext transportContext;
    private final TransportEvent event;

    public PendingTask(int kind, EventScheduler scheduler, TransportContext transportContext, TransportEvent event) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.event = event;
    }

    /**
     * DefaultScheduler's lambda also schedules upload work after persisting; this one only
     * persists.
     */
    @Override
    public Object execute() {
        ((EventStore) scheduler.guard).persist(transportContext, event);
        return null;
    }
}
