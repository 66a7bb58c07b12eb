// Stand-in for datatransport's TransportRuntime (a = event clock, b = uptime clock, c = scheduler).
package h0;

import scheduler.EventScheduler;

public final class p_2 {
    public interface Clock {
        long n();
    }

    public final Clock a;
    public final Clock b;
    public final EventScheduler c;

    public p_2(Clock a, Clock b, EventScheduler c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
