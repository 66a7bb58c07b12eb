// Stand-in for the myTarget SDK's ad-choices menu presenter (plain: does nothing).
package com.my.target;

import android.view.View;
import com.my.target.common.menu.MenuAction;

public class g {
    public void a(MenuAction m, View v) {
    }
}
