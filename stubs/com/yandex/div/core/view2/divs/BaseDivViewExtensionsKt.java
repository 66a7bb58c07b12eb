// Stand-in for DivKit's view-extension touch handler (plain: consumes no touch).
package com.yandex.div.core.view2.divs;

import android.view.MotionEvent;
import android.view.View;

import gestures.TouchTarget;

public class BaseDivViewExtensionsKt {
    public static boolean a(TouchTarget target, View view, MotionEvent event) {
        return false;
    }
}
