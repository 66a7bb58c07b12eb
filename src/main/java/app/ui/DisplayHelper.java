package app.ui;

import android.graphics.Typeface;
import android.view.WindowManager;

/**
 * Static helpers that apply a font weight and display cutout modes to window parameters.
 */
public abstract class DisplayHelper {
    public static Typeface createStyledTypeface(int weight) {
        // The result is never italic.
        return Typeface.create(Typeface.DEFAULT, weight, false);
    }

    public static void setAlwaysCutoutMode(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }

    public static void setShortEdgesCutoutMode(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
