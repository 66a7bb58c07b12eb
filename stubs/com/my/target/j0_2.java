// Stand-in for a myTarget SDK internal view helper (plain: consumes no touch).
package com.my.target;

import android.view.MotionEvent;
import android.view.View;

public class j0_2 {
    public static boolean a(e_2 e, View v, MotionEvent m) {
        return false;
    }

    public interface d_2 {
        void a();
    }

    public static class e_2 {
    }
}
