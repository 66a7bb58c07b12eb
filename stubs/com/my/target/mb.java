// Stand-in for a myTarget SDK internal click handler (plain: does nothing).
package com.my.target;

import android.view.View;

public class mb {
    public void a(l8 l, View v) {
    }
}
