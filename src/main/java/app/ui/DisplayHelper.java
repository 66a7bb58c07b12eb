package app.ui;

import android.graphics.Typeface;
import android.view.WindowManager;

/**
 * Static helpers that apply a font weight and display cutout modes to window parameters.
 */
public abstract class DisplayHelper {
    public static Typeface createStyledTypeface(int i) {
        // The int is a weight, and the result is never italic.
        return Typeface.create(Typeface.DEFAULT, i, false);
    }

    public static void setAlwaysCutoutMode(WindowManager.LayoutParams layoutParams) {
        // 3 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS.
        layoutParams.layoutInDisplayCutoutMode = 3;
    }

    public static void setShortEdgesCutoutMode(WindowManager.LayoutParams layoutParams) {
        // 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES.
        layoutParams.layoutInDisplayCutoutMode = 1;
    }
}
