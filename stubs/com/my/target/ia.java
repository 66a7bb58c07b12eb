// Stand-in for a myTarget SDK touch handler (plain: consumes no touch).
package com.my.target;

import android.view.MotionEvent;
import android.view.View;

public class ia {
    public boolean a(View v, MotionEvent e) {
        return false;
    }
}
