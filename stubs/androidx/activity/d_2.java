// Stand-in for the fallback Runnable of androidx.activity OnBackPressedDispatcher.
package androidx.activity;

public final class d_2 implements Runnable {
    public final Runnable a;

    public d_2(Runnable fallback) {
        this.a = fallback;
    }

    @Override
    public void run() {
        if (a != null) a.run();
    }
}
