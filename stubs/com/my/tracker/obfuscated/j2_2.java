// Stand-in for a myTracker SDK internal handler (plain: does nothing).
package com.my.tracker.obfuscated;

public class j2_2 {
    public static void e(j2_2 j, int i) {
    }
}
