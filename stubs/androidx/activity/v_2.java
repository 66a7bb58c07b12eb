// Stand-in for OnBackPressedDispatcher's back-event lambdas (kind 0 onBackStarted, kind 1 onBackProgressed).
package androidx.activity;

import android.window.BackEvent;
import java.util.ListIterator;

public final class v_2 {
    public final C_2 a;
    public final int b;

    public v_2(C_2 dispatcher, int kind) {
        this.a = dispatcher;
        this.b = kind;
    }

    public void a(BackEvent event) {
        b_2 e = new b_2(event);
        if (b == 0 && a.c != null) a.a();
        u_2 cb = a.c;
        if (cb == null) {
            for (ListIterator it = a.b.listIterator(a.b.size()); it.hasPrevious(); ) {
                u_2 c = (u_2) it.previous();
                if (c.isEnabled()) { cb = c; break; }
            }
        }
        if (b == 0) a.c = cb;
        if (cb == null) return;
        if (b == 0) cb.handleOnBackStarted(e); else cb.handleOnBackProgressed(e);
    }
}
