// Stand-in for kotlinx.coroutines JobSupport (F = invokeOnCompletion; complete(cause) ends the job and runs its handlers).
package D2;

import java.util.ArrayList;

public class t0_2 implements e0_2 {
    private final ArrayList<a0_2> handlers = new ArrayList<>();
    private boolean done;
    private Throwable cause;

    public void F(boolean onCancelling, boolean invokeImmediately, a0_2 handler) {
        synchronized (this) {
            if (!done) {
                handlers.add(handler);
                return;
            }
        }
        if (invokeImmediately) handler.a(cause);
    }

    public boolean complete(Throwable cause) {
        ArrayList<a0_2> run;
        synchronized (this) {
            if (done) return false;
            done = true;
            this.cause = cause;
            run = new ArrayList<>(handlers);
            handlers.clear();
        }
        for (a0_2 h : run) h.a(cause);
        return true;
    }
}
