// Stand-in for androidx.core AccessibilityNodeInfoCompat.AccessibilityActionCompat (action, id, label, command).
package E;

import a0.j_2;

public final class e_2 {
    public final Object a;
    public final int b;
    public final CharSequence c;
    public final j_2 d;

    public e_2(Object action, int id, CharSequence label, j_2 command) {
        this.a = action;
        this.b = id;
        this.c = label;
        this.d = command;
    }
}
