// Stand-in for androidx.core ViewCompat accessibility actions (removeActionWithId, notifyViewAccessibilityStateChanged, replaceAccessibilityAction).
package D;

import E.e_2;
import a0.j_2;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

public final class Y_2 extends View.AccessibilityDelegate {
    private static final Map<View, Y_2> VIEWS = new WeakHashMap<>();
    public final ArrayList<e_2> a = new ArrayList<>();

    /** The custom actions offered on view. */
    public static synchronized ArrayList<e_2> a(View view) {
        Y_2 d = VIEWS.get(view);
        if (d == null) {
            VIEWS.put(view, d = new Y_2());
            view.setAccessibilityDelegate(d);
        }
        return d.a;
    }

    public static void h(int actionId, View view) {
        a(view).removeIf(x -> x.b == actionId);
    }

    public static void f(int changeType, View view) {
        AccessibilityManager am = (AccessibilityManager) view.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (am != null && am.isEnabled() && view.getParent() != null) {
            view.getParent().notifySubtreeAccessibilityStateChanged(view, view, changeType);
        }
    }

    public static void i(View view, e_2 action, j_2 command) {
        h(action.b, view);
        a(view).add(new e_2(null, action.b, action.c, command));
        f(0, view);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        for (e_2 x : a) info.addAction(new AccessibilityNodeInfo.AccessibilityAction(x.b, x.c));
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        for (e_2 x : new ArrayList<>(a)) {
            if (x.b == action && x.d != null) return x.d.a(host);
        }
        return super.performAccessibilityAction(host, action, args);
    }
}
