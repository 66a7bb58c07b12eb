// Stand-in for androidx.core AccessibilityNodeInfoCompat.AccessibilityActionCompat (action, id, label, command).
package E;

import a0.j_2;

public final class e_2 {
    public final Object action;
    public final int id;
    public final CharSequence label;
    public final j_2 command;

    public e_2(Object action, int id, CharSequence label, j_2 command) {
        // Null action stays null; androidx builds one.
        this.action = action;
        this.id = id;
        this.label = label;
        this.command = command;
    }
}
