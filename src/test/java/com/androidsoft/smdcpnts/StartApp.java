/*
 * Runs main under Robolectric on a fixed 360×640 dp mdpi screen, replays the taps named in the
 * taps system property, and prints what ends up on screen. Each name is looked up first in the
 * exit dialog while it is showing, then in the activity window. The lookup uses find, which
 * matches shown Buttons by text and other views by id resource name. The main looper is idled
 * after every step, so posted work finishes before the next lookup. Finally print lists the text
 * of every shown TextView, and a PNG is attempted; any failure in drawing or writing is reported
 * rather than failing the run.
 */
package com.androidsoft.smdcpnts;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start driver: launches main, taps the buttons named in -Dtaps (comma-separated visible texts,
 * or id names for views without text; "back" presses back), prints the text of every visible
 * TextView and saves a PNG of the screen to -Dsmdcpnts.screenshot where native graphics loads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist and are
        // laid out before the first lookup.
        main activity = Robolectric.buildActivity(main.class).setup().get();
        // An unset property splits into one empty string, which is skipped, so no taps are made;
        // otherwise the taps run in the listed order.
        for (String name : System.getProperty("taps", "").split(",")) {
            if (name.isEmpty()) {
                continue;
            }
            // "back" must match exactly; the name is trimmed only for the view lookup.
            if (name.equals("back")) {
                activity.onBackPressed();
            } else {
                // The showing exit dialog covers the activity, so its views are searched first,
                // and the activity window only when the dialog has no match.
                View view = activity.exitDialog != null && activity.exitDialog.isShowing()
                        ? find(activity.exitDialog.getWindow().getDecorView(), name.trim()) : null;
                view = view != null ? view : find(activity.getWindow().getDecorView(), name.trim());
                if (view == null) {
                    throw new IllegalArgumentException("No visible view named " + name);
                }
                tap(view);
            }
            // Idling runs the work posted by this step before the next name is looked up.
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        print(root);
        if (activity.exitDialog != null && activity.exitDialog.isShowing()) {
            print(activity.exitDialog.getWindow().getDecorView());
        }
        // With no property set this is null and the FileOutputStream constructor throws, so the
        // run only prints that no screenshot was made.
        String png = System.getProperty("smdcpnts.screenshot");
        try {
            // The bitmap takes the root's laid-out size, which the @Config screen qualifiers fix.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png);
        } catch (Throwable noNativeGraphics) {
            System.out.println("screenshot: not made (" + noNativeGraphics + ")");
        }
    }

    /** A finger tap: the view takes it only while it is clickable, as on a device. */
    static void tap(View view) {
        // Down and up share one time and sit at (1, 1) in the view's own coordinates, inside the
        // bounds of any view larger than one pixel.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        // View posts its click on ACTION_UP, so the looper is idled to run the click before
        // returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth-first in child order and returns the first match; a view that is not shown is
     * skipped together with its whole subtree.
     */
    static View find(View view, String name) {
        if (!view.isShown()) {
            return null;
        }
        // Buttons match on their exact visible text.
        if (view instanceof Button && ((TextView) view).getText().toString().equals(name)) {
            return view;
        }
        // The id name is tried only for views without text, so a TextView that shows text can't be
        // reached by its id.
        if (view.getId() != View.NO_ID && !(view instanceof TextView && ((TextView) view).length() > 0)) {
            try {
                if (view.getResources().getResourceEntryName(view.getId()).equals(name)) {
                    return view;
                }
            } catch (RuntimeException generatedId) {
                // ids made at run time have no name
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Prints depth-first, one println per non-empty TextView, and skips hidden subtrees; a text
     * containing line breaks spans several output lines.
     */
    static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
