/*
 * Checks the home screen and the marking-code screens by tapping keys named by their labels and
 * reading back the text they produce. Each test opens a screen by its title button, enters a code
 * key by key, and compares the value text. A "Clear" tap empties the entry, so one test can check
 * several codes in turn. The activity field and the tap and text helpers are inherited from
 * AppTest.
 */
package com.androidsoft.smdcpnts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import org.junit.Test;

/** The home screen and the five marking-code screens, driven through main's buttons. */
public class ScreensTest extends AppTest {

    @Test
    public void homeShowsAButtonForEachScreen() {
        // One title string for each screen button that the home screen must show.
        for (int title : new int[] {R.string.title_smd_resistor, R.string.title_polar, R.string.title_ceramic,
                R.string.title_color_resistor, R.string.title_inductor, R.string.title_color_capacitor,
                R.string.title_dot_capacitor, R.string.title_code_resistor, R.string.title_round_capacitor,
                R.string.title_rlc, R.string.title_value_resistor, R.string.title_value_capacitor}) {
            // StartApp.find returns only views that are shown, so a button that exists but is
            // hidden also fails here.
            assertNotNull(StartApp.find(activity.getWindow().getDecorView(), activity.getString(title)));
        }
        // The two store views are looked up by id only, and findViewById does not check that they
        // are visible.
        assertNotNull(activity.findViewById(R.id.store0));
        assertNotNull(activity.findViewById(R.id.store1));
    }

    @Test
    public void smdResistorDecodesItsCodes() {
        // 472 is two digits and a power of ten: 47 × 10² = 4700 Ω, shown as 4.7 kΩ.
        tap("SMD resistor", "4", "7", "2");
        assertEquals("Value: 4.7 kΩ", text(R.id.valueOfSMD));
        // R stands for the decimal point, so 4R7 is 4.7 Ω.
        tap("Clear", "4", "R", "7");
        assertEquals("Value: 4.7 Ω", text(R.id.valueOfSMD));
        // Two digits and a letter are read as an EIA-96 code, and the value text says so: 68C
        // gives 49.9 kΩ.
        tap("Clear", "6", "8", "C");
        assertEquals("Value: EIA96 = 49.9 kΩ", text(R.id.valueOfSMD));
        // Four digits are three significant digits and a multiplier: 100 × 10² = 10 kΩ.
        tap("Clear", "1", "0", "0", "2");
        assertEquals("Value: 10 kΩ", text(R.id.valueOfSMD));
    }

    @Test
    public void smdResistorUnderlineKeyMarksTheCode() {
        // The "_" key types no character but underlines the code, and the same 1002 then reads as
        // 0.1 Ω instead of 10 kΩ.
        tap("SMD resistor", "1", "0", "0", "_", "2");
        TextView code = activity.findViewById(R.id.valueOfCode);
        assertEquals("1002", code.getText().toString());
        assertTrue(activity.underlined);
        // Exactly one UnderlineSpan overlaps the four code characters.
        assertEquals(1, ((Spanned) code.getText()).getSpans(0, 4, UnderlineSpan.class).length);
        assertEquals("Value: 0.1 Ω", text(R.id.valueOfSMD));
        // Clear must also reset the underline flag, or the next code would still be read as
        // underlined.
        tap("Clear");
        assertFalse(activity.underlined);
        assertEquals(activity.getString(R.string.empty_resistor_value), text(R.id.valueOfSMD));
    }

    @Test
    public void polarCapacitorShowsEquivalentsAndVariantPictures() {
        // 105K is 10 × 10⁵ = 1000000 pF with K for ±10%, and the value text lists the same value
        // in several units.
        tap("Polar SMD capacitor", "1", "0", "5", "K");
        // The message argument prints the whole value text when the check fails.
        assertTrue(text(R.id.valueOfSMD), text(R.id.valueOfSMD).contains("1000000 pF ±10%"));
        assertTrue(text(R.id.valueOfSMD).contains("1000.00 nF ±10%"));
        // Compared by identity: tapping A must give the picture a different background object.
        android.graphics.drawable.Drawable before = activity.findViewById(R.id.imageView1).getBackground();
        // After A the tolerance letter leads: F475 is 47 × 10⁵ = 4700000 pF at ±1%, and the tapped
        // 6 does not appear in the code.
        tap("A", "F", "4", "7", "6", "5");
        assertTrue(before != activity.findViewById(R.id.imageView1).getBackground());
        assertEquals("F475", text(R.id.valueOfCode));
        assertTrue(text(R.id.valueOfSMD), text(R.id.valueOfSMD).contains("4700000 pF ±1%"));
    }

    @Test
    public void ceramicCapacitorReadsDigitAndEia198Codes() {
        // 104K is 10 × 10⁴ = 100000 pF, shown as 100 nF with K for ±10%.
        tap("Ceramic SMD capacitor", "1", "0", "4", "K");
        assertEquals("Capacitance: 100 nF ±10%", text(R.id.label_scale));
        tap("Clear", "4", "7", "2");
        assertTrue(text(R.id.label_scale), text(R.id.label_scale).contains("4.7 nF"));
        // A multiplier digit of 9 scales by 0.1: 47 × 0.1 = 4.7 pF.
        tap("Clear", "4", "7", "9");
        assertEquals("Capacitance: 4.7 pF", text(R.id.label_scale));
        // A letter and a digit are read as an EIA-198 code, and the expected text fixes S3 at 4.7
        // nF.
        tap("Clear", "S", "3");
        assertEquals("Capacitance: EIA198 4.7 nF", text(R.id.label_scale));
        tap("Clear");
        assertEquals(activity.getString(R.string.txt_default_base), text(R.id.label_scale));
    }

    @Test
    public void codeResistorReadsLetterCodes() {
        // The letter is both decimal point and scale: 4K7 is 4.7 kΩ, R47 is 0.47 Ω, 1M0 is 1 MΩ,
        // and digits without a letter, as in 470, are plain ohms.
        tap("Code resistor", "4", "K", "7");
        // The result view is addressed by its raw numeric id.
        assertEquals("4.7 kΩ", text(2131231216));
        tap("Clear", "R", "4", "7");
        assertEquals("0.47 Ω", text(2131231216));
        tap("Clear", "1", "M", "0");
        assertEquals("1 MΩ", text(2131231216));
        tap("Clear", "4", "7", "0");
        assertEquals("470 Ω", text(2131231216));
    }

    @Test
    public void aDisabledKeyDoesNotType() {
        // 0 is refused as the first key, so the code stays empty; StartApp.tap sends touches that
        // a key acts on only while it is clickable.
        tap("Code resistor", "0");
        assertEquals("", text(2131231215));
        // After 4K, a second scale letter M is refused, leaving 4K7.
        tap("4", "K", "M", "7");
        assertEquals("4K7", text(2131231215));
    }

    @Test
    public void roundCapacitorReadsCodesWithTolerance() {
        // 473K is 47 × 10³ = 47000 pF, also shown as 47 nF, with K for ±10%.
        tap("Round capacitor", "4", "7", "3", "K");
        assertTrue(text(2131231216), text(2131231216).contains("47000 pF ±10%\n47 nF ±10%"));
        // With two digits only, 22J is 22 pF, and J gives ±5%.
        tap("Clear", "2", "2", "J");
        assertTrue(text(2131231216), text(2131231216).contains(":\n22 pF ±5%"));
    }
}
