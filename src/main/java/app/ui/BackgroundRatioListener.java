/*
 * Resizes an ImageView once, after a global layout pass, so that its width matches its
 * background's aspect ratio at the laid-out height. The listener removes itself before changing
 * layout params, so the layout that change causes does not run it again. Both mode values run
 * identical steps.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class BackgroundRatioListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final ImageView view;

    public BackgroundRatioListener(ImageView imageView, int mode) {
        this.mode = mode;
        this.view = imageView;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.mode) {
            case 0:
                View view = this.view;
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height = view.getHeight();
                Drawable background = view.getBackground();
                // Width follows the background's aspect ratio at the laid-out height
                float intrinsicWidth = (float) background.getIntrinsicWidth() / background.getIntrinsicHeight();
                // Example: a background 200 wide and 100 tall gives a ratio of 2.0, so at height
                // 60 the width becomes 120. The cast truncates, and the new
                // LinearLayout.LayoutParams suit a LinearLayout parent.
                view.setLayoutParams(new LinearLayout.LayoutParams((int) (height * intrinsicWidth), height));
                return;
            default:
                View view2 = this.view;
                view2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height2 = view2.getHeight();
                Drawable background2 = view2.getBackground();
                float intrinsicWidth2 = (float) background2.getIntrinsicWidth() / background2.getIntrinsicHeight();
                view2.setLayoutParams(new LinearLayout.LayoutParams((int) (height2 * intrinsicWidth2), height2));
                return;
        }
    }
}
