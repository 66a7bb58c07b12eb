// Stand-in for a myTarget SDK internal loader step (plain: does nothing).
package com.my.target;

import android.content.Context;

public class h8 {
    public void a(r7 r, Context c) {
    }
}
