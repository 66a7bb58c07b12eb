// Stand-in for OnBackPressedDispatcher's back-event lambdas (kind 0 onBackStarted, kind 1 onBackProgressed).
package androidx.activity;

import android.window.BackEvent;
import java.util.ListIterator;

public final class BackEventForwarder {
    public final OnBackPressedDispatcher dispatcher;
    public final int kind;

    public BackEventForwarder(OnBackPressedDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    public void onBackEvent(BackEvent event) {
        BackEventCompat e = new BackEventCompat(event);
        if (kind == 0 && dispatcher.inProgress != null) dispatcher.onBackCancelled();
        OnBackPressedCallback cb = dispatcher.inProgress;
        if (cb == null) {
            for (ListIterator it = dispatcher.callbacks.listIterator(dispatcher.callbacks.size()); it.hasPrevious(); ) {
                OnBackPressedCallback c = (OnBackPressedCallback) it.previous();
                if (c.isEnabled()) { cb = c; break; }
            }
        }
        if (kind == 0) dispatcher.inProgress = cb;
        if (cb == null) return;
        if (kind == 0) cb.handleOnBackStarted(e); else cb.handleOnBackProgressed(e);
    }
}
