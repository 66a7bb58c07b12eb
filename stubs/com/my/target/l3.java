// Stand-in for a myTarget SDK internal loader step (plain: loads nothing).
package com.my.target;

import android.content.Context;

public class l3 {
    public static void c(l3 l, g6 g, Context c) {
    }
}
