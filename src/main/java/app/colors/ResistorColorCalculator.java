/*
 * Decodes resistor color bands chosen one tap at a time and keeps the on-screen resistor, the band
 * indicators and the keypad in step with the choice. The constructor loads two layered drawables
 * and fills five color lookup maps whose keys are hex strings made from theme color attributes;
 * options stays empty until reset fills it with the first-band colors. Each selectColor call
 * checks the color against the map for the next band position, tints that band, rebuilds options
 * for the position after it and passes them to main.enableKeys, then moves the band marker through
 * updateIndicators. Once enough bands are set, showResult writes either the band-count prompt or
 * the decoded value into the unitLabel view.
 */
package app.colors;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.tables.IndicatorTable;

import com.androidsoft.smdcpnts.R;
import com.androidsoft.smdcpnts.main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

/**
 * Lets the user pick resistor band colors one at a time, for 3 to 6 bands as set by
 * bandCount, and decodes the chosen colors. Each band position has its own map because
 * one color means different things in different places. The color that maps to digit 1 also maps
 * to multiplier exponent 1, to tolerance 1% and to 100 ppm/°C.
 */
public final class ResistorColorCalculator
{
    /**
     * Host activity; supplies the context for theme colors and drawables, the views that are read
     * and written, and event logging.
     */
    public final main activity;
    /**
     * Color keys the keypad may offer for the next band; cleared and refilled by reset and after
     * every accepted or rejected selectColor, then handed to main.enableKeys.
     */
    public final HashSet<String> options;
    /**
     * First significant digit, 0 to 9, per color key; selectColor also uses it to accept the
     * second band of 3- and 4-band resistors and the second and third bands of 5- and 6-band ones.
     */
    public final HashMap<String, Integer> digitValues;
    /**
     * Digit values read by showResult for the second band, and also for the third band on 5- and
     * 6-band resistors.
     */
    public final HashMap<String, Integer> secondBandValues;
    /**
     * Power of ten applied to the joined digits: ten colors give 0 to 9 and two more give -1 and
     * -2, so digits 4 and 7 with exponent -2 become about 0.47.
     */
    public final HashMap<String, Integer> multiplierValues;
    /**
     * Tolerance in percent for the band after the multiplier; the two colors with exponents -1 and
     * -2 give 5 and 10 here.
     */
    public final HashMap<String, Float> toleranceValues;
    /**
     * Temperature coefficient in ppm/°C, used only for the sixth band of 6-band resistors.
     */
    public final HashMap<String, Integer> tempCoeffValues;
    /**
     * Resistor picture: layer 0 is never tinted by this class, and layers 1 to 6 are the bands
     * exposed through bandDrawables.
     */
    public final LayerDrawable bandLayers;
    /**
     * Six position markers, one layer per band, each exposed through indicators.
     */
    public final LayerDrawable indicatorLayers;
    /**
     * The band layers of bandLayers in band order; LayerDrawable.getDrawable returns the layer
     * objects themselves, so tinting an entry recolors that band in the composed picture.
     */
    public final Drawable[] bandDrawables;
    /**
     * Indicator layers in band order; reset and updateIndicators switch each between the marker
     * tint, which reset gives to slot 0 for the band taking the next color, and the plain tint
     * used for the rest.
     */
    public final Drawable[] indicators;
    /**
     * Colors chosen so far, in band order. Its size is the 0-based index of the band that takes
     * the next color, and selectColor adds nothing once it reaches
     * bandCount.
     */
    public final ArrayList<String> selected;
    /**
     * View lookup filled from the color_rows layout by main.collectViewIds and passed to every
     * main.enableKeys call; it stays empty if that layout is not on screen.
     */
    public final HashMap viewCache;
    /**
     * Number of bands, 4 unless changed; reset, selectColor, showResult and updateIndicators read
     * it on each call, and a count outside 3 to 6 makes selectColor accept no color at all.
     */
    public int bandCount;

    /**
     * Builds every drawable and lookup table but leaves selected empty, no band tinted and options
     * empty, so reset is what puts the screen in its starting state. It also logs the screen event
     * and clears onHomeScreen on the activity.
     */
    public ResistorColorCalculator(main act) {
        this.activity = act;
        this.viewCache = new HashMap<>();
        this.bandDrawables = new Drawable[6];
        this.indicators = new Drawable[6];
        this.options = new HashSet<>();
        this.bandCount = 4;

        act.logEvent("ColorResistor");
        act.onHomeScreen = false;

        // Index 0 is the base, so band n (0-based) sits at layer n + 1 and at bandDrawables[n].
        Drawable[] bandLayerDrawables = {
                act.context.getDrawable(2131099802),
                act.context.getDrawable(2131099809),
                act.context.getDrawable(2131099810),
                act.context.getDrawable(2131099811),
                act.context.getDrawable(2131099812),
                act.context.getDrawable(2131099813),
                act.context.getDrawable(2131099814)
        };
        bandLayers = new LayerDrawable(bandLayerDrawables);
        bandDrawables[0] = bandLayers.getDrawable(1);
        bandDrawables[1] = bandLayers.getDrawable(2);
        bandDrawables[2] = bandLayers.getDrawable(3);
        bandDrawables[3] = bandLayers.getDrawable(4);
        bandDrawables[4] = bandLayers.getDrawable(5);
        bandDrawables[5] = bandLayers.getDrawable(6);
        // Unlike the band layers there is no base here, so layer n is indicators[n].
        Drawable[] indicatorLayerDrawables = {
                act.context.getDrawable(2131099803),
                act.context.getDrawable(2131099804),
                act.context.getDrawable(2131099805),
                act.context.getDrawable(2131099806),
                act.context.getDrawable(2131099807),
                act.context.getDrawable(2131099808)
        };
        indicatorLayers = new LayerDrawable(indicatorLayerDrawables);
        indicators[0] = indicatorLayers.getDrawable(0);
        indicators[1] = indicatorLayers.getDrawable(1);
        indicators[2] = indicatorLayers.getDrawable(2);
        indicators[3] = indicatorLayers.getDrawable(3);
        indicators[4] = indicatorLayers.getDrawable(4);
        indicators[5] = indicatorLayers.getDrawable(5);
        this.selected = new ArrayList<>();
        this.digitValues = new HashMap<>();
        this.secondBandValues = new HashMap<>();
        this.multiplierValues = new HashMap<>();
        this.toleranceValues = new HashMap<>();
        this.tempCoeffValues = new HashMap<>();
        // Each key is main.colorToHex of a theme color attribute, so a colorCode passed to
        // selectColor matches only if it is the identical string; accepted keys also go to
        // Color.parseColor, which throws IllegalArgumentException on text it cannot read.
        tempCoeffValues.put(main.colorToHex(act, ColorResolver.resolveColor(act.context,
                2130968619)), 100);
        tempCoeffValues.put(main.colorToHex(act, ColorResolver.resolveColor(act.context,
                2130968744)), 50);
        tempCoeffValues.put(main.colorToHex(act, ColorResolver.resolveColor(act.context,
                2130968734)), 15);
        tempCoeffValues.put(main.colorToHex(act, ColorResolver.resolveColor(act.context,
                2130968766)), 25);
        tempCoeffValues.put(main.colorToHex(act, ColorResolver.resolveColor(act.context,
                2130968611)), 10);
        // Seven temperature coefficients are set in all: 100, 50, 15, 25, 10, 5 and 1 ppm/°C.
        IndicatorTable.putColorKey(act.context, 2130968763, act, tempCoeffValues, 5);
        IndicatorTable.putColorKey(act.context, 2130968765, act, tempCoeffValues, 1);
        // Ten digit colors; the attribute order used here for 0 to 9 is repeated for
        // secondBandValues and for the first ten multiplier exponents.
        IndicatorTable.putColorKey(act.context, 2130968610, act, digitValues, 0);
        IndicatorTable.putColorKey(act.context, 2130968619, act, digitValues, 1);
        IndicatorTable.putColorKey(act.context, 2130968744, act, digitValues, 2);
        IndicatorTable.putColorKey(act.context, 2130968734, act, digitValues, 3);
        IndicatorTable.putColorKey(act.context, 2130968766, act, digitValues, 4);
        IndicatorTable.putColorKey(act.context, 2130968683, act, digitValues, 5);
        IndicatorTable.putColorKey(act.context, 2130968611, act, digitValues, 6);
        digitValues.put(main.colorToHex(act, ColorResolver.resolveColor(act.context,
                2130968763)), 7);
        digitValues.put(main.colorToHex(act, ColorResolver.resolveColor(act.context,
                2130968685)), 8);
        digitValues.put(main.colorToHex(act, ColorResolver.resolveColor(act.context,
                2130968765)), 9);
        IndicatorTable.putColorKey(act.context, 2130968610, act, secondBandValues, 0);
        IndicatorTable.putColorKey(act.context, 2130968619, act, secondBandValues, 1);
        IndicatorTable.putColorKey(act.context, 2130968744, act, secondBandValues, 2);
        IndicatorTable.putColorKey(act.context, 2130968734, act, secondBandValues, 3);
        IndicatorTable.putColorKey(act.context, 2130968766, act, secondBandValues, 4);
        IndicatorTable.putColorKey(act.context, 2130968683, act, secondBandValues, 5);
        IndicatorTable.putColorKey(act.context, 2130968611, act, secondBandValues, 6);
        IndicatorTable.putColorKey(act.context, 2130968763, act, secondBandValues, 7);
        IndicatorTable.putColorKey(act.context, 2130968685, act, secondBandValues, 8);
        IndicatorTable.putColorKey(act.context, 2130968765, act, secondBandValues, 9);
        IndicatorTable.putColorKey(act.context, 2130968610, act, multiplierValues, 0);
        IndicatorTable.putColorKey(act.context, 2130968619, act, multiplierValues, 1);
        IndicatorTable.putColorKey(act.context, 2130968744, act, multiplierValues, 2);
        IndicatorTable.putColorKey(act.context, 2130968734, act, multiplierValues, 3);
        IndicatorTable.putColorKey(act.context, 2130968766, act, multiplierValues, 4);
        IndicatorTable.putColorKey(act.context, 2130968683, act, multiplierValues, 5);
        IndicatorTable.putColorKey(act.context, 2130968611, act, multiplierValues, 6);
        IndicatorTable.putColorKey(act.context, 2130968763, act, multiplierValues, 7);
        IndicatorTable.putColorKey(act.context, 2130968685, act, multiplierValues, 8);
        IndicatorTable.putColorKey(act.context, 2130968765, act, multiplierValues, 9);
        // The two negative exponents turn the joined digits into tenths and hundredths, e.g.
        // digits 4 and 7 with -1 give about 4.7.
        multiplierValues.put(main.colorToHex(act, ColorResolver.resolveColor(act.context,
                2130968680)), -1);
        multiplierValues.put(main.colorToHex(act, ColorResolver.resolveColor(act.context,
                2130968753)), -2);
        // Eight tolerance colors: six reuse digit colors (digits 1, 2, 5, 6, 7 and 8 give 1, 2,
        // 0.5, 0.25, 0.1 and 0.05 percent) and the two negative-exponent colors give 10 and 5.
        toleranceValues.put(main.colorToHex(act, ColorResolver.resolveColor(act.context,
                2130968753)), 10f);
        toleranceValues.put(main.colorToHex(act,
                ColorResolver.resolveColor(act.context, 2130968680)), 5f);
        toleranceValues.put(main.colorToHex(act,
                ColorResolver.resolveColor(act.context, 2130968619)), 1f);
        toleranceValues.put(main.colorToHex(act,
                ColorResolver.resolveColor(act.context, 2130968744)), 2f);
        toleranceValues.put(main.colorToHex(act,
                ColorResolver.resolveColor(act.context, 2130968683)), 0.5f);
        toleranceValues.put(main.colorToHex(act,
                ColorResolver.resolveColor(act.context, 2130968611)), 0.25f);
        toleranceValues.put(main.colorToHex(act,
                ColorResolver.resolveColor(act.context, 2130968763)), 0.1f);
        toleranceValues.put(main.colorToHex(act,
                ColorResolver.resolveColor(act.context, 2130968685)), 0.05f);
        // The collect step runs only when color_rows exists, so viewCache stays empty when the
        // layout lacks it.
        if (act.findViewById(R.id.color_rows) != null) {
            LinearLayout rows = act.findViewById(R.id.color_rows);
            main.collectViewIds(viewCache, rows);
        }
    }

    /**
     * Returns the calculator to its first-band state: empties selected, gives all six bands the
     * same neutral tint whatever bandCount is, gives indicator 0 the marker tint and the other
     * five the plain tint, shows the prompt for bandCount in unitLabel and leaves only first-digit
     * colors in options.
     */
    public static void reset(ResistorColorCalculator calculator) {
        main activity = calculator.activity;
        Drawable[] indicators = calculator.indicators;
        Drawable[] bandDrawables = calculator.bandDrawables;
        HashSet<String> options = calculator.options;
        // Clearing first makes the next selectColor start again at band position 1.
        calculator.selected.clear();
        int bandTint = ColorResolver.resolveColor(activity.context, 2130968637);
        for (int i = 0; i < bandDrawables.length; i++) {
            bandDrawables[i].setTint(bandTint);
            if (i == 0) {
                indicators[i].setTint(
                        ColorResolver.resolveColor(activity.context, 2130968605));
            } else {
                indicators[i].setTint(
                        ColorResolver.resolveColor(activity.context, 2130968702));
            }
        }
        String label;
        // Reads the count from this class's bandCount field.
        // Counts outside 3 to 6 give an empty label.
        switch (calculator.bandCount) {
            default:
                label = "";
                break;
            case 3:
                label = activity.getResources().getString(
                        R.string.group_label_color_resistor_3);
                break;
            case 4:
                label = activity.getResources().getString(
                        R.string.group_label_color_resistor_4);
                break;
            case 5:
                label = activity.getResources().getString(
                        R.string.group_label_color_resistor_5);
                break;
            case 6:
                label = activity.getResources().getString(
                        R.string.group_label_color_resistor_6);
                break;
        }
        // The text being replaced is logged, and only when it differs from the new prompt, so
        // repeated resets with the same band count log nothing.
        String currentLabel = ((TextView) activity.findViewById(
                R.id.unitLabel)).getText().
                toString();
        if (!currentLabel.equals(label)) {
            activity.logEvent(currentLabel);
        }
        ((TextView) activity.findViewById(R.id.unitLabel)).setText(
                label);
        // The first band accepts digitValues colors, so those keys become the whole option set.
        options.clear();
        options.addAll(calculator.digitValues.keySet());
        main.enableKeys(activity, options, calculator.viewCache);
    }

    /**
     * Adds one color to selected when it is valid for the next band position p = selected.size() +
     * 1, then updates tints, keys and indicators. Digit positions check digitValues, then come
     * multiplierValues, toleranceValues and, for 6 bands, tempCoeffValues; a color missing from
     * that map leaves selected unchanged, but options and indicators are still recomputed. Once
     * selected holds bandCount colors, further calls add nothing.
     */
    public static void selectColor(ResistorColorCalculator calculator, String colorCode) {
        HashMap<String, Integer> tempCoeffValues = calculator.tempCoeffValues;
        HashMap<String, Integer> secondBandValues = calculator.secondBandValues;
        HashMap viewCache = calculator.viewCache;
        HashMap<String, Integer> digitValues = calculator.digitValues;
        HashMap<String, Float> toleranceValues = calculator.toleranceValues;
        HashMap<String, Integer> multiplierValues = calculator.multiplierValues;
        Drawable[] bandDrawables = calculator.bandDrawables;
        HashSet<String> options = calculator.options;
        ArrayList<String> selected = calculator.selected;
        main activity = calculator.activity;
        // Each case repeats one pattern with a different band layout: digits, multiplier, then
        // tolerance and temperature where the count has them.
        switch (calculator.bandCount) {
            default:
                break;
            case 3:
                // Example with 3 bands: after two digit colors size is 2, position 3 needs a
                // multiplierValues key, and the third accepted color makes showResult print the
                // value.
                if (selected.size() < 3) {
                    switch (selected.size() + 1) {
                        default:
                            break;
                        case 1:
                        case 2:
                            if (digitValues.get(colorCode) != null) {
                                // size() is read before add, so it is the 0-based index of the
                                // band being tinted; parseColor turns the hex key into the tint.
                                bandDrawables[selected.size()].setTint(
                                        Color.parseColor(colorCode));
                                selected.add(colorCode);
                            }
                            break;
                        case 3:
                            if (multiplierValues.get(colorCode) != null) {
                                bandDrawables[selected.size()].setTint(
                                        Color.parseColor(colorCode));
                                selected.add(colorCode);
                            }
                            break;
                    }
                    // With 3 bands this fires only at size 3, when the result is complete.
                    if (selected.size() > 2) {
                        calculator.showResult();
                    }
                    // Options are rebuilt from scratch; when size equals bandCount no case
                    // matches, so an empty set goes to enableKeys.
                    options.clear();
                    switch (selected.size()) {
                        case 1:
                            options.addAll(secondBandValues.keySet());
                            break;
                        case 2:
                            options.addAll(multiplierValues.keySet());
                            break;
                    }
                    main.enableKeys(activity, options, viewCache);
                }
                break;
            case 4:
                // Example with 4 bands: positions 1 and 2 need digits, 3 a multiplier and 4 a
                // tolerance.
                if (selected.size() < 4) {
                    switch (selected.size() + 1) {
                        default:
                            break;
                        case 1:
                        case 2:
                            if (digitValues.get(colorCode) != null) {
                                bandDrawables[selected.size()].setTint(
                                        Color.parseColor(colorCode));
                                selected.add(colorCode);
                            }
                            break;
                        case 3:
                            if (multiplierValues.get(colorCode) != null) {
                                bandDrawables[selected.size()].setTint(
                                        Color.parseColor(colorCode));
                                selected.add(colorCode);
                            }
                            break;
                        case 4:
                            if (toleranceValues.get(colorCode) != null) {
                                bandDrawables[selected.size()].setTint(
                                        Color.parseColor(colorCode));
                                selected.add(colorCode);
                            }
                            break;
                    }
                    // With 4 bands showResult also runs at size 3; fewer than four colors are set
                    // then, so it shows the 4-band prompt instead of a value.
                    if (selected.size() > 2) {
                        calculator.showResult();
                    }
                    options.clear();
                    // Case numbers here are counts already chosen, one less than the position
                    // whose keys they offer: after 3 colors the tolerance band is next.
                    switch (selected.size()) {
                        case 1:
                            options.addAll(secondBandValues.keySet());
                            break;
                        case 2:
                            options.addAll(multiplierValues.keySet());
                            break;
                        case 3:
                            options.addAll(toleranceValues.keySet());
                            break;
                    }
                    main.enableKeys(activity, options, viewCache);
                }
                break;
            case 5:
                // 5 bands use three digits, so positions 1 to 3 check digitValues, 4 the
                // multiplier and 5 the tolerance.
                if (selected.size() < 5) {
                    switch (selected.size() + 1) {
                        default:
                            break;
                        case 1:
                        case 2:
                        case 3:
                            if (digitValues.get(colorCode) != null) {
                                bandDrawables[selected.size()].setTint(
                                        Color.parseColor(colorCode));
                                selected.add(colorCode);
                            }
                            break;
                        case 4:
                            if (multiplierValues.get(colorCode) != null) {
                                bandDrawables[selected.size()].setTint(
                                        Color.parseColor(colorCode));
                                selected.add(colorCode);
                            }
                            break;
                        case 5:
                            if (toleranceValues.get(colorCode) != null) {
                                bandDrawables[selected.size()].setTint(
                                        Color.parseColor(colorCode));
                                selected.add(colorCode);
                            }
                            break;
                    }
                    // At sizes 3 and 4 showResult shows the 5-band prompt; at 5 it shows the
                    // value.
                    if (selected.size() > 2) {
                        calculator.showResult();
                    }
                    options.clear();
                    // After one or two colors the next band is still a digit, so secondBandValues
                    // keys are offered for both.
                    switch (selected.size()) {
                        case 1:
                        case 2:
                            options.addAll(secondBandValues.keySet());
                            break;
                        case 3:
                            options.addAll(multiplierValues.keySet());
                            break;
                        case 4:
                            options.addAll(toleranceValues.keySet());
                            break;
                    }
                    main.enableKeys(activity, options, viewCache);
                }
                break;
            case 6:
                // 6 bands add a temperature band at position 6, checked against tempCoeffValues.
                if (selected.size() < 6) {
                    switch (selected.size() + 1) {
                        default:
                            break;
                        case 1:
                        case 2:
                        case 3:
                            if (digitValues.get(colorCode) != null) {
                                bandDrawables[selected.size()].setTint(
                                        Color.parseColor(colorCode));
                                selected.add(colorCode);
                            }
                            break;
                        case 4:
                            if (multiplierValues.get(colorCode) != null) {
                                bandDrawables[selected.size()].setTint(
                                        Color.parseColor(colorCode));
                                selected.add(colorCode);
                            }
                            break;
                        case 5:
                            if (toleranceValues.get(colorCode) != null) {
                                bandDrawables[selected.size()].setTint(
                                        Color.parseColor(colorCode));
                                selected.add(colorCode);
                            }
                            break;
                        case 6:
                            if (tempCoeffValues.get(colorCode) != null) {
                                bandDrawables[selected.size()].setTint(
                                        Color.parseColor(colorCode));
                                selected.add(colorCode);
                            }
                            break;
                    }
                    // The threshold is 3 here, so showResult first runs once the multiplier is set
                    // (size 4) and shows the prompt until all six are set.
                    if (selected.size() > 3) {
                        calculator.showResult();
                    }
                    options.clear();
                    // For 6 bands the digit keys after one or two colors come from digitValues.
                    switch (selected.size()) {
                        case 1:
                        case 2:
                            options.addAll(digitValues.keySet());
                            break;
                        case 3:
                            options.addAll(multiplierValues.keySet());
                            break;
                        case 4:
                            options.addAll(toleranceValues.keySet());
                            break;
                        case 5:
                            options.addAll(tempCoeffValues.keySet());
                            break;
                    }
                    main.enableKeys(activity, options, viewCache);
                }
                break;
        }
        // Runs after every call, whichever bandCount applies and whether or not a color was added.
        calculator.updateIndicators(true);
    }

    /**
     * Moves the marker tint to the band that takes the next color; i is the index of the last
     * chosen band. With select true the chosen band gets the plain tint and the next one the
     * marker, unless all bandCount bands are set, in which case the last slot just turns plain and
     * no slot keeps the marker. Example: bandCount 4 and two colors chosen give i = 1, so
     * indicator 1 goes plain and indicator 2 gets the marker.
     */
    public final void updateIndicators(boolean select) {
        int i = selected.size() - 1;
        if (select) {
            indicators[i].setTint(
                    ColorResolver.resolveColor(activity.context, 2130968702));
            if (selected.size() == bandCount) {
                indicators[i].setTint(
                        ColorResolver.resolveColor(activity.context, 2130968702));
            } else {
                indicators[i + 1].setTint(
                        ColorResolver.resolveColor(activity.context, 2130968605));
            }
        } else {
            // With select false slot i + 1, the band that now takes the next color, gets the
            // marker and slot i + 2 goes plain. Example: bandCount 4 with one color left in
            // selected gives i = 0, indicator 1 marked and, since 1 < 3, indicator 2 plain.
            indicators[i + 1].setTint(
                    ColorResolver.resolveColor(activity.context, 2130968605));
            // Keeps i + 2 inside the first bandCount slots; with bandCount 4 and i = 2 the test 3
            // < 3 fails and index 4 is left alone.
            if (i + 1 < bandCount -1) {
                indicators[i + 2].setTint(
                        ColorResolver.resolveColor(activity.context, 2130968702));
            }
        }
    }

    /**
     * Writes either the prompt for bandCount, when fewer than bandCount colors are set, or the
     * value decoded from selected. Digit values are joined as text and parsed as one integer,
     * multiplied by 10 to the multiplier exponent and formatted by main.formatValue; tolerance and
     * temperature parts are appended after that, and activity.unitSuffix last.
     */
    public final void showResult() {
        String label;
        switch (bandCount) {
            default:
                // Band counts outside 3 to 6 give an empty label, which still goes through the
                // prefix test at the end.
                label = "";
                break;
            case 3:
                if (selected.size() == 3) {
                    label = "";
                    for (int i = 0; i < selected.size(); i++) {
                        switch (i) {
                            default:
                                break;
                            case 0:
                                // Digits are concatenated as strings, not summed: 4 then 7 give
                                // "47".
                                label += digitValues.get(
                                        selected.get(i));
                                break;
                            case 1:
                                label += secondBandValues.get(
                                        selected.get(i));
                                break;
                            case 2:
                                // Example: "47" with exponent 2 gives 47 × 100 = 4700.0 for
                                // formatValue, and a leading 0 digit such as "05" parses as 5;
                                // requireNonNull throws NullPointerException if the third color
                                // has no multiplier entry.
                                double x = Integer.parseInt(
                                        label), y = Objects.
                                        requireNonNull(multiplierValues.get(
                                                selected.get(i)));
                                label = main.formatValue(activity,
                                        x * (Math.pow(10, y)));
                                break;
                        }
                    }
                    // The suffix is added only when formatValue's text does not already contain
                    // it, so it is not added a second time.
                    if (!label.contains(activity.unitSuffix)) {
                        label += " " + activity.unitSuffix;
                    }
                } else {
                    // Fewer than three colors: the 3-band prompt replaces any value.
                    label = activity.getResources().getString(
                            R.string.group_label_color_resistor_3);
                }
                break;
            case 4:
                if (selected.size() == 4) {
                    label = "";
                    for (int i = 0; i < selected.size(); i++) {
                        switch (i) {
                            default:
                                break;
                            case 0:
                                label += digitValues.get(
                                        selected.get(i));
                                break;
                            case 1:
                                label += secondBandValues.get(
                                        selected.get(i));
                                break;
                            case 2:
                                double x = Integer.parseInt(
                                        label), y = Objects.
                                        requireNonNull(multiplierValues.get(
                                                selected.get(i)));
                                label = main.formatValue(activity,
                                        x * (Math.pow(10, y)));
                                break;
                            case 3:
                                // The Float prints in Java's default form, so 5f shows as " ±5.0%"
                                // and 0.05f as " ±0.05%".
                                label += " \u00B1" + toleranceValues.
                                        get(
                                                selected.
                                                get(i)) + "%";
                                break;
                        }
                    }
                    // The contains check covers the whole label, tolerance included, and the
                    // suffix lands after the tolerance.
                    if (!label.contains(activity.unitSuffix)) {
                        label += " " + activity.unitSuffix;
                    }
                } else {
                    label = activity.getResources().getString(
                            R.string.group_label_color_resistor_4);
                }
                break;
            case 5:
                if (selected.size() == 5) {
                    label = "";
                    for (int i = 0; i < selected.size(); i++) {
                        switch (i) {
                            default:
                                break;
                            case 0:
                                label += digitValues.get(
                                        selected.get(i));
                                break;
                            case 1:
                            case 2:
                                // Bands 2 and 3 both read secondBandValues, giving three joined
                                // digits such as "100"; with exponent 3 that becomes 100000.0.
                                label += secondBandValues.get(
                                        selected.get(i));
                                break;
                            case 3:
                                double x = Integer.parseInt(
                                        label), y = Objects.
                                        requireNonNull(multiplierValues.get(
                                                selected.get(i)));
                                label = main.formatValue(activity,
                                        x * (Math.pow(10, y)));
                                break;
                            case 4:
                                label += " \u00B1" + toleranceValues.
                                        get(
                                                selected.
                                                        get(i)) + "%";
                                break;
                        }
                    }
                    if (!label.contains(activity.unitSuffix)) {
                        label += " " + activity.unitSuffix;
                    }
                } else {
                    label = activity.getResources().getString(
                            R.string.group_label_color_resistor_5);
                }
                break;
            case 6:
                if (selected.size() == 6) {
                    label = "";
                    for (int i = 0; i < selected.size(); i++) {
                        switch (i) {
                            default:
                                break;
                            case 0:
                                label += digitValues.get(
                                        selected.get(i));
                                break;
                            case 1:
                            case 2:
                                label += secondBandValues.get(
                                        selected.get(i));
                                break;
                            case 3:
                                // Example: digits "100" with exponent -1 give 10.0.
                                double x = Integer.parseInt(
                                        label), y = Objects.
                                        requireNonNull(multiplierValues.get(
                                                selected.get(i)));
                                label = main.formatValue(activity,
                                        x * (Math.pow(10, y)));
                                break;
                            case 4:
                                label += " \u00B1" + toleranceValues.
                                        get(
                                                selected.
                                                        get(i)) + "%";
                                break;
                            case 5:
                                // The Integer is appended with no space before its unit: 100 gives
                                // " 100ppm/°C".
                                label += " " + tempCoeffValues.
                                        get(
                                                selected.get(
                                                        i)) + "ppm/\u00B0C";
                                break;
                        }
                    }
                    if (!label.contains(activity.unitSuffix)) {
                        label += " " + activity.unitSuffix;
                    }
                } else {
                    label = activity.getResources().getString(
                            R.string.group_label_color_resistor_6);
                }
                break;
        }
        // Prompts for incomplete input are shown without the result prefix
        if (!label.equals(activity.getResources().getString(
                R.string.group_label_color_resistor_3)) &&
                !label.equals(activity.getResources().getString(
                        R.string.group_label_color_resistor_4)) &&
                !label.equals(activity.getResources().getString(
                        R.string.group_label_color_resistor_5)) &&
                !label.equals(activity.getResources().getString(
                        R.string.group_label_color_resistor_6))) {
            ((TextView) activity.findViewById(
                    R.id.unitLabel)).setText(activity.getString(
                            2131623944) + label);
        } else {
            ((TextView) activity.findViewById(
                    R.id.unitLabel)).setText(label);
        }

    }
}
