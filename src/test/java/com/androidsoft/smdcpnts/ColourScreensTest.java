/*
 * Taps band colours by name on the colour-code screens, then checks the decoded label and the
 * calculator's selected list. The tests cover undo, clear, switching the band count, and colours
 * that are disabled for the next band.
 */
package com.androidsoft.smdcpnts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.colors.ResistorColorCalculator;

import org.junit.Test;

/** The four colour-code screens: colours, undo, clear and the colours a band refuses. */
public class ColourScreensTest extends AppTest {

    /**
     * Finds a colour button by its text anywhere under the decor view, as tap() does, so a test
     * can ask whether that button is clickable.
     */
    private View colour(String name) {
        return StartApp.find(activity.getWindow().getDecorView(), name);
    }

    @Test
    public void colourResistorDecodesFourBands() {
        // Digits 4 and 7 with red's ×10² give 4700 Ω, shown as 4.7 kΩ with gold's ±5%.
        tap("Colour resistor", "yellow", "violet", "red", "gold");
        assertEquals("Resistance: 4.7 kΩ ±5.0%", text(R.id.unitLabel));
        assertEquals(4, activity.colorCalculator.selected.size());
    }

    @Test
    public void bandCountChangesWhatTheResistorReads() {
        // Three bands carry no tolerance band: brown, black, orange give 10 × 10³ = 10 kΩ, so the
        // test checks only the value.
        tap("Colour resistor", "3", "brown", "black", "orange");
        assertEquals(3, activity.colorCalculator.bandCount);
        assertTrue(text(R.id.unitLabel), text(R.id.unitLabel).contains("10 kΩ"));
        // Five bands carry three digits: 1, 0, 0 times red's 10² give 10 kΩ, and brown adds ±1%.
        tap("5", "brown", "black", "black", "red", "brown");
        assertTrue(text(R.id.unitLabel), text(R.id.unitLabel).contains("10 kΩ ±1.0%"));
        // Six bands add a temperature coefficient: 2, 2, 0 × 10⁰ give 220 Ω, with brown at ±1% and
        // brown again at 100 ppm/°C.
        tap("6", "red", "red", "black", "black", "brown", "brown");
        assertTrue(text(R.id.unitLabel), text(R.id.unitLabel).contains("220 Ω ±1.0% 100ppm/°C"));
    }

    @Test
    public void aColourNotAllowedForTheBandIsRefused() {
        tap("Colour resistor", "yellow", "violet", "red");
        // After three bands the next one is the tolerance band, where white is disabled. Tapping
        // white must leave the selection at three.
        assertFalse(colour("white").isClickable());
        tap("white");
        assertEquals(3, activity.colorCalculator.selected.size());
        assertTrue(colour("gold").isClickable());
    }

    @Test
    public void undoThenANewColourGivesTheNewValue() {
        // The two undos remove gold and red, so orange becomes the multiplier: 47 × 10³ = 47 kΩ.
        tap("Colour resistor", "yellow", "violet", "red", "gold", "Undo", "Undo", "orange", "gold");
        assertEquals("Resistance: 47 kΩ ±5.0%", text(R.id.unitLabel));
        tap("Clear");
        assertTrue(activity.colorCalculator.selected.isEmpty());
        // Clear empties the selection and restores the four-band prompt instead of leaving a
        // value.
        assertEquals(activity.getString(R.string.group_label_color_resistor_4), text(R.id.unitLabel));
    }

    @Test
    public void colourInductorDecodesAndUndoes() {
        // 1 and 0 times 10² give 1000 µH, shown as 1 mH, with silver's ±10%.
        tap("Colour inductor", "brown", "black", "red", "silver");
        assertTrue(text(R.id.AA_prompts), text(R.id.AA_prompts).contains("1 mH ±10.0%"));
        tap("Undo");
        // One undo removes the tolerance, and the label goes back to the prompt instead of showing
        // a partial value.
        assertEquals(activity.getString(R.string.HRM), text(R.id.AA_prompts));
        tap("gold");
        assertTrue(text(R.id.AA_prompts), text(R.id.AA_prompts).contains("1 mH ±5.0%"));
    }

    @Test
    public void colourCapacitorShowsPicofaradsWithTheirPrefix() {
        // Yellow, violet, orange give 47 × 10³ pF = 47 nF. The result label is read by a raw
        // resource id.
        tap("Colour capacitor", "yellow", "violet", "orange", "silver");
        assertTrue(text(2131231216), text(2131231216).contains("47 nF ±10.0%"));
        tap("Undo");
        assertEquals(activity.getString(2131624022), text(2131231216));
        tap("Clear", "yellow", "violet", "gold", "silver");
        // Gold as the multiplier divides by ten: 47 × 0.1 = 4.7 pF.
        assertTrue(text(2131231216), text(2131231216).contains(" 4.7 pF ±10.0%"));
    }

    @Test
    public void dotCapacitorShowsValueAndVoltage() {
        tap("Dot capacitor", "yellow", "violet", "black", "green");
        // Black as the third dot gives 47 × 10⁰ = 47 pF, and green adds a 16 V rating. After four
        // dots, black is no longer offered.
        assertTrue(text(2131231216), text(2131231216).contains("47 pF 16.0V"));
        assertFalse(colour("black").isClickable());
    }
}
