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
    public final ArrayList<e_2> actions = new ArrayList<>();

    /** The custom actions offered on view. */
    public static synchronized ArrayList<e_2> actions(View view) {
        Y_2 d = VIEWS.get(view);
        if (d == null) {
            VIEWS.put(view, d = new Y_2());
            view.setAccessibilityDelegate(d);
        }
        return d.actions;
    }

    public static void h(int actionId, View view) {
        actions(view).removeIf(x -> x.id == actionId);
    }

    public static void f(int changeType, View view) {
        AccessibilityManager am = (AccessibilityManager) view.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (am != null && am.isEnabled() && view.getParent() != null) {
            view.getParent().notifySubtreeAccessibilityStateChanged(view, view, changeType);
        }
    }

    /**
     * Adds the replacement even when it has no command, whereas androidx
     * ViewCompat.replaceAccessibilityAction only removes the action when both label and command
     * are null.
     */
    public static void i(View view, e_2 action, j_2 command) {
        h(action.id, view);
        actions(view).add(new e_2(null, action.id, action.label, command));
        f(0, view);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        for (e_2 x : actions) info.addAction(new AccessibilityNodeInfo.AccessibilityAction(x.id, x.label));
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        for (e_2 x : new ArrayList<>(actions)) {
            if (x.id == action && x.command != null) return x.command.perform(host);
        }
        return super.performAccessibilityAction(host, action, args);
    }
}
