// Stand-in for a myTarget SDK internal config step (plain: does nothing).
package com.my.target;

import android.content.Context;

public class y1 {
    public void c(com.my.target.common.MyTargetConfig m, Context c) {
    }
}
