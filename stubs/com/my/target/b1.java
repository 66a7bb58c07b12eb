// Stand-in for a myTarget SDK ad view with two click handlers (plain: does nothing).
package com.my.target;

import android.view.View;

public class b1 {
    public void a(View v) {
    }

    public void b(View v) {
    }
}
