// Stand-in for androidx.activity BackEventCompat.Api34Impl (reads BackEvent fields).
package androidx.activity;

import android.window.BackEvent;

public final class a_2 {
    public static final a_2 a = new a_2();

    public float d(BackEvent e) { return e.getTouchX(); }

    public float e(BackEvent e) { return e.getTouchY(); }

    public float b(BackEvent e) { return e.getProgress(); }

    public int c(BackEvent e) { return e.getSwipeEdge(); }
}
