// Stand-in for the myTarget SDK's stat-URL sender (plain: sends nothing).
package com.my.target;

import android.content.Context;
import java.util.List;
import java.util.Map;

public class ab {
    public void a(String url, Context c) {
    }

    public void a(List l, Map m, o_2 o, int i, Context c) {
    }

    public void a(List l, Map m, h0_2 h, int i, Context c) {
    }
}
