/*
 * Keys digits, prefixes and units into the R/L/C converter and the two value-to-code finders. It
 * then reads the result label, the activity's entry lists, or the text of every TextView in the
 * result list.
 */
package com.androidsoft.smdcpnts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.finder.ValueEntry;

import java.util.ArrayList;

import org.junit.Test;

/** The R/L/C converter and the two value-to-code finders. */
public class FindersTest extends AppTest {

    /**
     * Flattens the result list into one string, giving each TextView's text followed by '|' in
     * depth-first child order. The list container is looked up by a raw resource id.
     */
    private String listText() {
        StringBuilder all = new StringBuilder();
        collect(activity.findViewById(2131231047), all);
        return all.toString();
    }

    /**
     * Recurses into ViewGroups and appends only TextViews, so other leaf views add nothing to the
     * string.
     */
    private static void collect(View view, StringBuilder all) {
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), all);
            }
        }
    }

    /**
     * Renders each ValueEntry as type=value, separated by spaces, so a whole finder result can be
     * compared as one string.
     */
    private static String values(ArrayList entries) {
        StringBuilder all = new StringBuilder();
        for (Object entry : entries) {
            all.append(((ValueEntry) entry).type).append('=').append(((ValueEntry) entry).value).append(' ');
        }
        return all.toString().trim();
    }

    @Test
    public void converterListsSmallPrefixes() {
        tap("R/L/C converter", "4", ".", "7", "n", "F");
        // The typed value 4.7 nF is marked with >> << among its other prefix forms, and large
        // numbers are grouped with apostrophes.
        assertEquals("4'700 pF\n\n>> 4.7 nF <<\n\n0.0047 µF\n\n0.0000000047 F\n\n0.0000000000047 KF", text(R.id.unitLabel));
    }

    @Test
    public void converterListsLargePrefixes() {
        tap("R/L/C converter", "2", "2", "0", "K", "Ω");
        // startsWith is used because the list goes on past MΩ.
        assertTrue(text(R.id.unitLabel), text(R.id.unitLabel).startsWith("220'000'000'000 µΩ\n\n220'000 Ω\n\n>> 220 KΩ <<\n\n0.22 MΩ"));
    }

    @Test
    public void converterOffersOnlyKeysThatFit() {
        tap("R/L/C converter", "4", ".");
        // Once a decimal point is typed, the point key is disabled.
        assertFalse(StartApp.find(activity.getWindow().getDecorView(), ".").isClickable());
        // The test expects the first n, typed straight after the point, to leave no mark. After
        // the prefix is accepted, a further digit is refused, so the text stays 4.7n.
        tap("n", "7", "n");
        assertEquals("4.7n", text(R.id.rightrlc));
        tap("7");
        assertEquals("4.7n", text(R.id.rightrlc));
    }

    @Test
    public void resistorFinderListsEveryCode() {
        tap("Value to resistor codes", "4", ".", "7", "kΩ");
        // 4.7 kΩ gives the code 472 (47 × 10²), a three-colour entry and the 4K7 notation, as
        // entry types 1 to 3.
        assertEquals("1=472 2=#FFFF00;#9400D3;#FF0000 3=4K7", values(activity.resistorEntries));
        String list = listText();
        assertEquals("472|4.7 kΩ|4.7 kΩ|4K7|4.7 kΩ|", list);
        tap("1");
        assertEquals("4.7kΩ", text(2131231214));
    }

    @Test
    public void resistorCodesBelowTenAndAtTheTop() {
        tap("Value to resistor codes", "4", ".", "7", "Ω");
        // Below ten ohms, the letter R stands in for the decimal point: 4R7 and R47. The third
        // colour differs from the one in the 4.7 kΩ case.
        assertEquals("1=4R7 2=#FFFF00;#9400D3;#FFD700 3=4R7", values(activity.resistorEntries));
        tap("Clear", "0", ".", "4", "7", "Ω");
        assertEquals("1=R47 2=#FFFF00;#9400D3;#D9F1FF 3=R47", values(activity.resistorEntries));
        tap("Clear", "9", "9", "9", "GΩ");
        // 999 GΩ and 49.9 kΩ have no colour entry (type 2 is missing). Three significant digits
        // take the four-digit code, for example 499 × 10² = 4992.
        assertEquals("1=9999 3=999G", values(activity.resistorEntries));
        tap("Clear", "4", "9", ".", "9", "kΩ");
        assertEquals("1=4992 3=49K9", values(activity.resistorEntries));
    }

    @Test
    public void capacitorFinderListsEveryCode() {
        tap("Value to capacitor codes", "1", "0", "0", "nF");
        // 100 nF is 100000 pF = 10 × 10⁴, so the code is 104, and entry types 3 and 4 carry
        // colours.
        assertEquals("1=104 3=#8B4513;#000000;#FFFF00 4=#8B4513;#000000;#FFFF00", values(activity.capacitorEntries));
        String list = listText();
        assertTrue(list, list.contains("104|Capacitance:\n100000 pF\n100 nF|"));
        assertTrue(list, list.contains("Capacitance 100 nF ±10.0%"));
        assertTrue(list, list.contains("Capacitance 100 nF 16.0V"));
        tap("Clear", "4", "7", "pF");
        // 47 pF adds a type 2 entry holding 47 beside the code 470.
        assertEquals("1=470 2=47 3=#FFFF00;#9400D3;#000000 4=#FFFF00;#9400D3;#000000", values(activity.capacitorEntries));
    }

    @Test
    public void anEmptyListShowsThePlaceholder() {
        tap("Value to capacitor codes");
        // With no value typed, the list holds only the no_codes placeholder.
        assertEquals(activity.getString(R.string.no_codes) + "|", listText());
        tap("1", "2", "3", "4");
        // After four digits the 5 key is disabled, so the value cannot grow past four digits.
        assertFalse(StartApp.find(activity.getWindow().getDecorView(), "5").isClickable());
    }
}
