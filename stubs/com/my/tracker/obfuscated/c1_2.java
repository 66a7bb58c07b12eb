// Stand-in for the myTracker SDK's internal init (plain: does nothing).
package com.my.tracker.obfuscated;

import android.content.Context;

public class c1_2 {
    public static void e(Context c) {
    }
}
