// Stand-in for OnBackPressedDispatcher's back lambdas (kinds 0 and 2 onBackInvoked, kind 1 onBackCancelled).
package androidx.activity;

public final class w_2 implements Runnable {
    public final C_2 a;
    public final int b;

    public w_2(C_2 dispatcher, int kind) {
        this.a = dispatcher;
        this.b = kind;
    }

    @Override
    public void run() {
        if (b == 1) a.a(); else a.b();
    }
}
