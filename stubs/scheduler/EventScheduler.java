// Stand-in for datatransport's DefaultScheduler state: logger, backend registry (name -> backend) and guard.
package scheduler;

import backend.TransportBackend;
import java.util.Map;
import java.util.logging.Logger;
import sync.GuardedRunner;

public class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger(EventScheduler.class.getName());
    public final Map<String, TransportBackend> backendRegistry;
    public final GuardedRunner guard;

    public EventScheduler(Map<String, TransportBackend> backendRegistry, GuardedRunner guard) {
        this.backendRegistry = backendRegistry;
        this.guard = guard;
    }
}
