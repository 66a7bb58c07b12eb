// Stand-in for datatransport's DefaultScheduler under its short name (b = its executor).
package m0;

import backend.TransportBackend;
import java.util.Map;
import java.util.concurrent.Executor;
import scheduler.EventScheduler;
import sync.GuardedRunner;

public class a_2 extends EventScheduler {
    public final Executor b;

    public a_2(Executor b, Map<String, TransportBackend> backendRegistry, GuardedRunner guard) {
        super(backendRegistry, guard);
        this.b = b;
    }
}
