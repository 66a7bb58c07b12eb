// Stand-in for the myTarget SDK's internal init step (plain: does nothing).
package com.my.target;

import android.content.Context;

public class aa {
    public static void a(Context c) {
    }
}
