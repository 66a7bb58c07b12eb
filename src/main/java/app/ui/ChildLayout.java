/*
 * A ViewGroup that positions no children: onLayout returns at once for every mode, and both
 * private helpers are empty. ValueEditor passes it only as the parent to inflate, so the rows get
 * layout params.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

public final class ChildLayout extends ViewGroup {
    public final int mode;

    public ChildLayout(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    private final void layoutChildren(boolean changed, int left, int top, int right, int bottom) {
    }

    private final void measureChildren(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }
}
