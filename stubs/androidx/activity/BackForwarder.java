// Stand-in for OnBackPressedDispatcher's back lambdas (kinds 0 and 2 onBackInvoked, kind 1 onBackCancelled).
package androidx.activity;

public final class BackForwarder implements Runnable {
    public final OnBackPressedDispatcher dispatcher;
    public final int kind;

    public BackForwarder(OnBackPressedDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) dispatcher.onBackCancelled(); else dispatcher.onBackPressed();
    }
}
