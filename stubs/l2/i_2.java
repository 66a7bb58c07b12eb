// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda (resumeWith runs invokeSuspend and passes the outcome on).
package l2;

import j2.d_2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class i_2 implements d_2 {
    public final int arity;
    public final d_2 completion;

    public i_2(int arity, d_2 completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public d_2 create(d_2 completion) {
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }

    public d_2 create(Object value, d_2 completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public final void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return;
        } catch (Throwable t) {
            outcome = ResultKt.createFailure(t);
        }
        // A null completion drops the outcome, where the stdlib fails fast; the stdlib also loops
        // instead of recursing.
        if (completion != null) completion.resumeWith(outcome);
    }
}
