// Stand-in for the myTarget SDK's MyTargetManager init helper (plain: does nothing).
package com.my.target.common;

import android.content.Context;

public class MyTargetManager {
    public static void a(Context c) {
    }
}
