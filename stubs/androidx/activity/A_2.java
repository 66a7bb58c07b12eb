// Stand-in for OnBackPressedDispatcher.Api34Impl (creates the OnBackAnimationCallback).
package androidx.activity;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;
import android.window.OnBackInvokedCallback;

public final class A_2 {
    public static final A_2 a = new A_2();

    public OnBackInvokedCallback a(v_2 started, v_2 progressed, w_2 invoked, w_2 cancelled) {
        return new OnBackAnimationCallback() {
            @Override public void onBackStarted(BackEvent e) { started.a(e); }
            @Override public void onBackProgressed(BackEvent e) { progressed.a(e); }
            @Override public void onBackInvoked() { invoked.run(); }
            @Override public void onBackCancelled() { cancelled.run(); }
        };
    }
}
