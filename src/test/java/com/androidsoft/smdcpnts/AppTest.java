/*
 * Serves as the base for the UI tests. Before each test it builds the main activity with
 * Robolectric's setup() on a fixed 360x640 dp mdpi screen, and it gives subclasses a way to press
 * views by their shown text and to read a TextView by id.
 */
package com.androidsoft.smdcpnts;

import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Starts main under Robolectric and taps its buttons by their text, as the start driver does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public abstract class AppTest {
    protected main activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(main.class).setup().get();
    }

    /**
     * Taps the names in order, finding each one with StartApp's lookup under the decor view. A
     * name that matches nothing fails the test at once with an AssertionError, and the names after
     * it are not tapped.
     */
    protected void tap(String... names) {
        for (String name : names) {
            View view = StartApp.find(activity.getWindow().getDecorView(), name);
            if (view == null) {
                throw new AssertionError("no visible view " + name);
            }
            StartApp.tap(view);
        }
    }

    protected String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
