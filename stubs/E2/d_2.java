// Stand-in for datastore SimpleActor's completion lambda (kind 1: call onComplete, then close the actor's message queue).
package E2;

import com.google.android.gms.internal.play_billing.J_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class d_2 implements Function1<Throwable, Unit> {
    public final Function1<Throwable, Unit> onComplete;
    public final int kind;
    public final Object actor;

    /** actor is CalcHelper kind 0: its secondary field holds the J_2.D queue. */
    public d_2(Function1<Throwable, Unit> onComplete, int kind, Object actor) {
        this.onComplete = onComplete;
        this.kind = kind;
        this.actor = actor;
    }

    @Override
    public Unit invoke(Throwable cause) {
        onComplete.invoke(cause);
        try {
            ((J_2.a) actor.getClass().getField("secondary").get(actor)).close(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return Unit.INSTANCE;
    }
}
