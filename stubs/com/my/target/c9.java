// Stand-in for a myTarget SDK view with three click actions (plain: does nothing).
package com.my.target;

import android.view.View;

public class c9 {
    public void a(View v) {
    }

    public void b(View v) {
    }

    public void c(View v) {
    }
}
