// Stand-in for a myTarget SDK view controller's click callbacks (plain: do nothing).
package com.my.target;

import android.view.View;

public class c8 {
    public static void a(c8 c, View v) {
    }

    public static void b(c8 c, View v) {
    }
}
