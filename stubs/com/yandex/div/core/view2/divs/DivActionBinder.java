// Stand-in for DivKit's DivActionBinder click and touch handlers (plain: runs no action, consumes no touch).
package com.yandex.div.core.view2.divs;

import android.view.MotionEvent;
import android.view.View;

import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.json.expressions.Expression;

import java.util.ArrayList;

public class DivActionBinder {
    public static void a(Expression expression, BindingContext context, View view) {
    }

    public static boolean g(ArrayList actions, View view, MotionEvent event) {
        return false;
    }
}
