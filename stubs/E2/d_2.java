// Stand-in for datastore SimpleActor's completion lambda (kind 1: call onComplete, then close the actor's message queue).
package E2;

import B2.q_2;
import com.google.android.gms.internal.play_billing.J_2;

public final class d_2 implements q_2 {
    public final q_2 a;
    public final int b;
    public final Object c;

    /** actor is CalcHelper kind 0: its secondary field holds the J_2.D queue. */
    public d_2(q_2 onComplete, int kind, Object actor) {
        this.a = onComplete;
        this.b = kind;
        this.c = actor;
    }

    @Override
    public void invoke(Throwable cause) {
        a.invoke(cause);
        try {
            ((J_2.a) c.getClass().getField("secondary").get(c)).close(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
