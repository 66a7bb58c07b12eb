// Stand-in for a myTarget SDK internal view helper (plain: consumes no touch).
package com.my.target;

import android.view.MotionEvent;
import android.view.View;

public class r6 {
    public static boolean a(b_2 b, View v, MotionEvent m) {
        return false;
    }

    public static class b_2 {
    }
}
