// Stand-in for a myTarget SDK internal sender (plain: sends nothing).
package com.my.target;

import android.content.Context;

public class ib {
    public void a(Context c, h0_2 h) {
    }
}
