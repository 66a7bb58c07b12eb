// Stand-in for kotlinx.coroutines InvokeOnCompletion (a completion handler node of a job).
package D2;

import B2.q_2;

public final class a0_2 {
    public final q_2 a;

    public a0_2(q_2 handler) {
        this.a = handler;
    }

    public void a(Throwable cause) {
        a.invoke(cause);
    }
}
