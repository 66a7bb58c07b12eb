// Stand-in for the myTarget SDK's config loader step (plain: loads nothing).
package com.my.target;

import android.content.Context;

public class c3_2 {
    public void c(g6 g, Context c) {
    }
}
