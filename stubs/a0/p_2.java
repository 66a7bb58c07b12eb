// Stand-in for androidx ViewPager2 (adapter, s = user input enabled, orientation, h = inner list view, e = current item).
package a0;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class p_2 extends FrameLayout {
    public interface Adapter {
        int getItemCount();
    }

    private Adapter adapter;
    public boolean s = true;
    public int orientation;
    public final View h;
    public int e;

    public p_2(Context context) {
        super(context);
        h = new View(context);
        addView(h);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }
}
