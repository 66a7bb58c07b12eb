// Stand-in for datatransport's DefaultScheduler.schedule lambda: hands on to app.ui.MultiTask's kind-16 constructor.
package W0;

import app.ui.MultiTask;
import callback.ScheduleCallback;
import scheduler.EventScheduler;
import transport.TransportContext;
import transport.TransportEvent;

public final class b_2 implements Runnable {
    private final MultiTask task;

    public b_2(EventScheduler scheduler, TransportContext transportContext, ScheduleCallback callback, TransportEvent event) {
        task = new MultiTask(scheduler, transportContext, callback, event);
    }

    @Override
    public void run() {
        task.run();
    }
}
