// Stand-in for OnBackPressedDispatcher.Api34Impl (creates the OnBackAnimationCallback).
package androidx.activity;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;
import android.window.OnBackInvokedCallback;

public final class Api34Impl {
    public static OnBackInvokedCallback create(BackEventForwarder started, BackEventForwarder progressed,
            BackForwarder invoked, BackForwarder cancelled) {
        return new OnBackAnimationCallback() {
            @Override public void onBackStarted(BackEvent e) { started.onBackEvent(e); }
            @Override public void onBackProgressed(BackEvent e) { progressed.onBackEvent(e); }
            @Override public void onBackInvoked() { invoked.run(); }
            @Override public void onBackCancelled() { cancelled.run(); }
        };
    }
}
