// Stand-in for ViewPager2's page-forward (kind 0) / page-backward (kind 1) AccessibilityViewCommand.
package a0;

import android.view.View;

public final class j_2 {
    public final Object helper;
    public final int kind;

    /** helper is the pager's accessibility helper (CalcHelper kind 2): its host is the pager. */
    public j_2(Object helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    public boolean perform(View view) {
        p_2 pager = (p_2) view;
        if (!pager.s || pager.getAdapter() == null) return true;
        int item = Math.max(0, Math.min(pager.e + (kind == 0 ? 1 : -1), pager.getAdapter().getItemCount() - 1));
        if (item == pager.e) return true;
        pager.e = item;
        try {
            helper.getClass().getMethod("setupAccessibilityActions").invoke(helper);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }
}
