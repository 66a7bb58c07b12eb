/*
 * Drives a value-entry screen on the host activity, for resistors when kind is 1 and for
 * capacitors when kind is 0. The constructor logs an event, creates on the host the helpers and
 * entry list that rendering reads, and calls populateSets. populateSets clears the typed text and
 * the host's entry list, fills three groups of view IDs and draws the first screen. Each update
 * method writes the typed text into a header TextView and rebuilds the result rows from the host's
 * entry list, or shows a placeholder when the list is empty. It then enables or disables the ID
 * groups from the text's length and content. parseValue and parseScaled are static helpers that
 * turn a capacitance string into an int count of picofarads.
 */
package app.finder;

import app.smd.SmdValueCalculator;

import app.calc.CalcHelper;

import app.capacitor.CapacitorCalculator;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.androidsoft.smdcpnts.main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import app.colors.CapacitorBands;
import app.colors.ResistorColorCalculator;
import app.ui.ChildLayout;

/**
 * Holds only the typed text and three groups of view IDs whose enabled state follows that text;
 * the entry lists and calculators live on the owner activity.
 */
public final class ValueEditor {
    /**
     * Value 1 selects the resistor path and 0 the capacitor path, in both the constructor and
     * populateSets.
     */
    public final int kind;
    public final main owner;
    /**
     * Characters typed so far, shown in the header TextView. It is null until populateSets sets it
     * to empty, and both update methods call methods on it, so populateSets must run first.
     */
    public String text;
    /**
     * Once a unit is typed, all three groups are disabled together. Otherwise topIds need
     * non-empty text, digitIds need fewer than four characters, and extraIds also need the text to
     * have no decimal point.
     */
    public final HashSet topIds;
    public final HashSet digitIds;
    public final HashSet extraIds;

    /**
     * Both branches assign owner, log their own event name, create what the matching update method
     * reads from the host, and then call populateSets. The sets must be created before that call
     * because populateSets adds to them.
     */
    public ValueEditor(main host, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.owner = host;
                // Only the resistor branch clears onHomeScreen on the host.
                host.logEvent("Value2Resistor");
                host.onHomeScreen = false;
                host.smdCalculator = new SmdValueCalculator(host);
                host.colorCalculator = new ResistorColorCalculator(host);
                host.resistanceHelper = new CalcHelper(host, 4);
                host.resistorEntries = new ArrayList<>();
                this.topIds = new HashSet<>();
                this.digitIds = new HashSet<>();
                this.extraIds = new HashSet<>();
                this.populateSets();
                return;
            default:
                this.owner = host;
                host.logEvent("Value2Capacitor");
                // The capacitor view reads capacitanceHelper, primaryBands, secondaryBands and
                // capacitorEntries from the host, so all of them are created here before
                // populateSets renders.
                host.capacitanceHelper = new CalcHelper(host, 5);
                host.request = new SmdValueCalculator(host, -1);
                host.capacitorCalculator = new CapacitorCalculator(host);
                host.primaryBands = new CapacitorBands(host, 0);
                host.secondaryBands = new CapacitorBands(host, 1);
                host.capacitorEntries = new ArrayList<>();
                this.topIds = new HashSet<>();
                this.digitIds = new HashSet<>();
                this.extraIds = new HashSet<>();
                this.populateSets();
                return;
        }
    }

    /**
     * Resets the typed text, fills the ID sets for the current kind and redraws. Calling it again
     * clears the text and the owner's entry list; a HashSet ignores IDs it already holds, so the
     * sets do not grow.
     */
    public final void populateSets() {
        switch (kind) {
            case 0:
                this.text = "";
                this.topIds.add(2131231240);
                this.topIds.add(2131231239);
                this.topIds.add(2131231238);
                // The ten digit IDs and the single extra ID are the same in both branches; only
                // topIds differ, with three IDs here and four for resistors.
                this.digitIds.add(2131231223);
                this.digitIds.add(2131231224);
                this.digitIds.add(2131231225);
                this.digitIds.add(2131231226);
                this.digitIds.add(2131231227);
                this.digitIds.add(2131231228);
                this.digitIds.add(2131231229);
                this.digitIds.add(2131231230);
                this.digitIds.add(2131231231);
                this.digitIds.add(2131231232);
                this.extraIds.add(2131231237);
                // Clearing the list makes the following render take the empty branch and show the
                // placeholder.
                this.owner.capacitorEntries.clear();
                this.updateCapacitorView();
                return;
            default:
                this.text = "";
                this.topIds.add(2131231233);
                this.topIds.add(2131231235);
                this.topIds.add(2131231234);
                this.topIds.add(2131231236);
                this.digitIds.add(2131231223);
                this.digitIds.add(2131231224);
                this.digitIds.add(2131231225);
                this.digitIds.add(2131231226);
                this.digitIds.add(2131231227);
                this.digitIds.add(2131231228);
                this.digitIds.add(2131231229);
                this.digitIds.add(2131231230);
                this.digitIds.add(2131231231);
                this.digitIds.add(2131231232);
                this.extraIds.add(2131231237);
                this.owner.resistorEntries.clear();
                this.updateResistorView();
                return;
        }
    }

    /**
     * Redraws the capacitor screen. Each entry becomes a row inflated from a layout chosen by its
     * type, from 1 to 4. Any other type throws IllegalStateException, so capacitorEntries may hold
     * only those four types.
     */
    public void updateCapacitorView() {
        main host = this.owner;
        ((TextView) host.findViewById(2131231214)).setText(this.text);
        LinearLayout linearLayout = (LinearLayout) host.findViewById(2131231047);
        // Old rows are removed first, so repeated calls do not stack copies of the list.
        linearLayout.removeAllViews();
        if (!host.capacitorEntries.isEmpty()) {
            ArrayList list = host.capacitorEntries;
            int entryCount = list.size();
            int index = 0;
            while (index < entryCount) {
                Object entry = list.get(index);
                index++;
                int type = ((ValueEntry) entry).type;
            }
            Activity activity2 = host;
            ArrayList list2 = host.capacitorEntries;
            if (!list2.isEmpty()) {
                // The ChildLayout serves only as the parent passed to inflate with attachToRoot
                // false, which gives each row layout params; the rows are then added to
                // linearLayout instead.
                ChildLayout layout = new ChildLayout(activity2, 0);
                linearLayout = (LinearLayout) activity2.findViewById(2131231047);
                host.smdCalculator = new SmdValueCalculator(host);
                host.colorCalculator = new ResistorColorCalculator(host);
                host.resistanceHelper = new CalcHelper(host, 4);
                for (Object element : list2) {
                    ValueEntry item = (ValueEntry) element;
                    View view;
                    switch (item.type) {
                        case 1: {
                            // Types 1 and 2 differ only in row layout; both show the raw value and
                            // capacitanceHelper's reading of it.
                            view = host.getLayoutInflater().inflate(2131427411, layout, false);
                            String str = item.value;
                            ((TextView) view.findViewById(2131231215)).setText(str);
                            ((TextView) view.findViewById(2131231216)).setText(host.capacitanceHelper.capacitorValue(str));
                            break;
                        }
                        case 2: {
                            view = host.getLayoutInflater().inflate(2131427418, layout, false);
                            String value = item.value;
                            ((TextView) view.findViewById(2131231215)).setText(value);
                            ((TextView) view.findViewById(2131231216)).setText(host.capacitanceHelper.capacitorValue(value));
                            break;
                        }
                        case 3: {
                            view = host.getLayoutInflater().inflate(2131427359, layout, false);
                            String value2 = item.value;
                            // main.splitColors turns the value into color strings for
                            // Color.parseColor, which throws IllegalArgumentException on a string
                            // it cannot parse. One extra color is appended, so the row tints one
                            // more drawable than the entry has colors.
                            ArrayList colors = main.splitColors(value2);
                            colors.add("#D9F1FF");
                            host.primaryBands.displayValue(colors, (TextView) view.findViewById(2131231216));
                            LayerDrawable layerDrawable = new LayerDrawable(host.primaryBands.bandDrawables);
                            ImageView imageView = (ImageView) view.findViewById(2131231015);
                            if (imageView != null) {
                                imageView.setImageDrawable(layerDrawable);
                            }
                            // dotDrawables must have at least as many elements as colors,
                            // including the appended one, or the indexing throws
                            // ArrayIndexOutOfBoundsException.
                            for (int i = 0; i < colors.size(); i++) {
                                host.primaryBands.dotDrawables[i].setTint(Color.parseColor((String) colors.get(i)));
                            }
                            break;
                        }
                        // Follows the same steps as type 3, but uses secondaryBands,
                        // displayValueAlt and a different appended color. Here bandDrawables
                        // themselves are tinted, so it also needs one drawable per color.
                        case 4: {
                            view = host.getLayoutInflater().inflate(2131427361, layout, false);
                            String value3 = item.value;
                            ArrayList colors = main.splitColors(value3);
                            colors.add("#33CC33");
                            host.secondaryBands.displayValueAlt(colors, (TextView) view.findViewById(2131231217));
                            LayerDrawable layerDrawable2 = new LayerDrawable(host.secondaryBands.bandDrawables);
                            ImageView imageView2 = (ImageView) view.findViewById(2131231016);
                            if (imageView2 != null) {
                                imageView2.setImageDrawable(layerDrawable2);
                            }
                            for (int i = 0; i < colors.size(); i++) {
                                host.secondaryBands.bandDrawables[i].setTint(Color.parseColor((String) colors.get(i)));
                            }
                            break;
                        }
                        default:
                            throw new IllegalStateException("Unexpected value: " + item.type);
                    }
                    linearLayout.addView(view);
                }
                host.refreshLayout(linearLayout);
            }
        } else {
            // With no entries, a placeholder fills the list area: -1 is
            // ViewGroup.LayoutParams.MATCH_PARENT for both width and height.
            View inflate5 = host.getLayoutInflater().inflate(2131427378, (ViewGroup) linearLayout, false);
            inflate5.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            linearLayout.addView(inflate5);
            host.refreshLayout(linearLayout);
        }
        // Once a unit has been chosen no further input is accepted
        if (this.text.contains("F")) {
            main.setViewsEnabled(host, false, this.topIds);
            main.setViewsEnabled(host, false, this.extraIds);
            main.setViewsEnabled(host, false, this.digitIds);
            return;
        }
        // Example: the text "47" leaves topIds on, digits on (length 2 < 4) and extras on; "4.7"
        // turns the extras off because of the dot.
        main.setViewsEnabled(host, !this.text.isEmpty(), this.topIds);
        main.setViewsEnabled(host, this.text.length() < 4, this.digitIds);
        main.setViewsEnabled(host, !this.text.contains(".") && this.text.length() < 4, this.extraIds);
        // With exactly three characters and no dot, one ID from topIds is switched off after the
        // whole group was enabled above; doing this earlier would let that group call turn it back
        // on. Example: "470" reaches this step, while "4.7" and "47" return.
        if (this.text.length() != 3 || this.text.contains(".")) {
            return;
        }
        HashSet hashSet = new HashSet();
        hashSet.add(2131231238);
        main.setViewsEnabled(host, false, hashSet);
    }

    /**
     * Redraws the resistor screen the same way as the capacitor one, with row types 1 to 3. Type 2
     * rows decode their color bands inline.
     */
    public void updateResistorView() {
        main host = this.owner;
        ((TextView) host.findViewById(2131231214)).setText(this.text);
        LinearLayout linearLayout = (LinearLayout) host.findViewById(2131231047);
        linearLayout.removeAllViews();
        if (!host.resistorEntries.isEmpty()) {
            ArrayList list = host.resistorEntries;
            int entryCount = list.size();
            int index = 0;
            while (index < entryCount) {
                Object entry = list.get(index);
                index++;
                int type = ((ValueEntry) entry).type;
            }
            Activity activity2 = host;
            ArrayList list2 = host.resistorEntries;
            if (!list2.isEmpty()) {
                ChildLayout layout = new ChildLayout(activity2, 1);
                host.smdCalculator = new SmdValueCalculator(host);
                host.colorCalculator = new ResistorColorCalculator(host);
                host.resistanceHelper = new CalcHelper(host, 4);
                LinearLayout linearLayout2 = (LinearLayout) activity2.findViewById(2131231047);
                for (Object element : list2) {
                    ValueEntry item = (ValueEntry) element;
                    View view;
                    switch (item.type) {
                        case 1: {
                            // Type 1 shows the code and smdCalculator's decoding of it.
                            view = host.getLayoutInflater().inflate(2131427420, layout, false);
                            String str = item.value;
                            ((TextView) view.findViewById(2131231215)).setText(str);
                            ((TextView) view.findViewById(2131231216)).setText(host.smdCalculator.decodeValue(str));
                            break;
                        }
                        case 2: {
                            view = host.getLayoutInflater().inflate(2131427364, layout, false);
                            String value = item.value;
                            ((ImageView) view.findViewById(2131231019)).setImageDrawable(host.colorCalculator.bandLayers);
                            // Type 2 values are semicolon-separated color strings, one per band,
                            // each in a form Color.parseColor accepts. bandDrawables needs one
                            // drawable for each band.
                            String[] split = value.split(";");
                            // The calculator is shared by all rows, so selected is cleared first;
                            // without this, the bands of earlier rows would stay in front of this
                            // row's bands.
                            host.colorCalculator.selected.clear();
                            for (int i = 0; i < split.length; i++) {
                                host.colorCalculator.bandDrawables[i].setTint(Color.parseColor(split[i]));
                                host.colorCalculator.selected.add(split[i]);
                            }
                            TextView textView = (TextView) view.findViewById(2131231216);
                            ResistorColorCalculator calculator = host.colorCalculator;
                            ArrayList bands = calculator.selected;
                            HashMap tolerances = calculator.toleranceValues;
                            HashMap digits = calculator.digitValues;
                            main calculatorOwner = calculator.activity;
                            HashMap multipliers = calculator.multiplierValues;
                            // The band count picks the layout: 3 is two digits and a multiplier, 4
                            // adds a tolerance, and 5 is three digits, a multiplier and a
                            // tolerance. Any other count goes to the six-band layout with a
                            // temperature coefficient.
                            int bandCount = bands.size();
                            StringBuilder builder = new StringBuilder();
                            // Digit bands are collected first, the multiplier band turns them into the formatted value
                            switch (bandCount) {
                                case 3:
                                    for (int i = 0; i < bandCount; i++) {
                                        if (i == 0 || i == 1) {
                                            builder.append(digits.get(bands.get(i)));
                                        } else {
                                            // The digits are joined as text and then parsed, so a
                                            // color missing from digitValues appends "null" and
                                            // parseInt throws NumberFormatException. Example:
                                            // digits 4 and 7 with multiplier exponent 2 give 47 ×
                                            // 10² = 4700.0, which main.formatValue renders.
                                            int significand = Integer.parseInt(builder.toString());
                                            Integer exponent = (Integer) multipliers.get(bands.get(i));
                                            // A color missing from multiplierValues throws
                                            // NullPointerException here.
                                            Objects.requireNonNull(exponent);
                                            double factor = Math.pow(10.0, exponent.intValue());
                                            // The builder is replaced rather than appended to, so
                                            // the raw digit text is dropped and any tolerance or
                                            // coefficient text follows the formatted value.
                                            builder = new StringBuilder(main.formatValue(calculatorOwner, Double.valueOf(significand * factor)));
                                        }
                                    }
                                    break;
                                case 4:
                                    for (int i = 0; i < bandCount; i++) {
                                        if (i == 0 || i == 1) {
                                            builder.append(digits.get(bands.get(i)));
                                        } else if (i == 2) {
                                            int significand = Integer.parseInt(builder.toString());
                                            Integer exponent = (Integer) multipliers.get(bands.get(i));
                                            Objects.requireNonNull(exponent);
                                            double factor = Math.pow(10.0, exponent.intValue());
                                            builder = new StringBuilder(main.formatValue(calculatorOwner, Double.valueOf(significand * factor)));
                                        } else {
                                            // Appends " ±", the tolerance value and "%" after the
                                            // formatted number; for example, a tolerance entry of
                                            // 5 adds " ±5%".
                                            builder.append(" \u00b1");
                                            builder.append(tolerances.get(bands.get(i)));
                                            builder.append("%");
                                        }
                                    }
                                    break;
                                // With five bands there are three digits. Example: 4, 7 and 0 with
                                // exponent 1 give 470 × 10 = 4700.0.
                                case 5:
                                    for (int i = 0; i < bandCount; i++) {
                                        if (i == 0 || i == 1 || i == 2) {
                                            builder.append(digits.get(bands.get(i)));
                                        } else if (i == 3) {
                                            int significand = Integer.parseInt(builder.toString());
                                            Integer exponent = (Integer) multipliers.get(bands.get(i));
                                            Objects.requireNonNull(exponent);
                                            double factor = Math.pow(10.0, exponent.intValue());
                                            builder = new StringBuilder(main.formatValue(calculatorOwner, Double.valueOf(significand * factor)));
                                        } else {
                                            builder.append(" \u00b1");
                                            builder.append(tolerances.get(bands.get(i)));
                                            builder.append("%");
                                        }
                                    }
                                    break;
                                // Six bands, or any count not listed above, also start with three
                                // digits, and index 5 onward appends the temperature coefficient
                                // with ppm/°C. A count of 1 or 2 never reaches the multiplier
                                // step, so only the digit text is shown.
                                default:
                                    for (int i = 0; i < bandCount; i++) {
                                        if (i == 0 || i == 1 || i == 2) {
                                            builder.append(digits.get(bands.get(i)));
                                        } else if (i == 3) {
                                            int significand = Integer.parseInt(builder.toString());
                                            Integer exponent = (Integer) multipliers.get(bands.get(i));
                                            Objects.requireNonNull(exponent);
                                            double factor = Math.pow(10.0, exponent.intValue());
                                            builder = new StringBuilder(main.formatValue(calculatorOwner, Double.valueOf(significand * factor)));
                                        } else if (i == 4) {
                                            builder.append(" \u00b1");
                                            builder.append(tolerances.get(bands.get(i)));
                                            builder.append("%");
                                        } else {
                                            builder.append(" ");
                                            builder.append(calculator.tempCoeffValues.get(bands.get(i)));
                                            builder.append("ppm/\u00b0C");
                                        }
                                    }
                                    break;
                            }
                            textView.setText(builder.toString());
                            break;
                        }
                        // Type 3 shows the raw value and resistanceHelper's reading of it.
                        case 3: {
                            view = host.getLayoutInflater().inflate(2131427357, layout, false);
                            String value2 = item.value;
                            ((TextView) view.findViewById(2131231215)).setText(value2);
                            TextView textView2 = (TextView) view.findViewById(2131231216);
                            textView2.setText(host.resistanceHelper.resistorValue(value2));
                            break;
                        }
                        default:
                            throw new IllegalStateException("Unexpected value: " + item.type);
                    }
                    linearLayout2.addView(view);
                }
                host.refreshLayout(linearLayout2);
            }
        } else {
            // Uses the same empty-list placeholder handling as the capacitor screen, with its own
            // layout.
            View inflate4 = host.getLayoutInflater().inflate(2131427379, (ViewGroup) linearLayout, false);
            inflate4.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            linearLayout.addView(inflate4);
            host.refreshLayout(linearLayout);
        }
        if (this.text.contains("\u2126")) {
            main.setViewsEnabled(host, false, this.topIds);
            main.setViewsEnabled(host, false, this.extraIds);
            main.setViewsEnabled(host, false, this.digitIds);
            return;
        }
        // Unlike the capacitor screen, there is no extra three-character rule here. Example: "100"
        // keeps the digit keys enabled because its length 3 is below 4.
        main.setViewsEnabled(host, !this.text.isEmpty(), this.topIds);
        main.setViewsEnabled(host, this.text.length() < 4, this.digitIds);
        main.setViewsEnabled(host, !this.text.contains(".") && this.text.length() < 4, this.extraIds);
    }

    /**
     * Strips the unit suffix, parses the rest and scales it. Example: "4.7nf" with unit "nf" and
     * scale 1000 gives 4.7 × 1000 = 4700. A non-numeric prefix throws NumberFormatException. The
     * long from Math.round is narrowed to int, so results above Integer.MAX_VALUE wrap around.
     */
    public static int parseScaled(int scale, String input, String unit) {
        return (int) Math.round(Double.parseDouble(input.substring(0, input.length() - unit.length()).trim()) * scale);
    }

    /**
     * Returns the capacitance in picofarads: pf scales by 1, nf by 1000 and uf by 1,000,000.
     * Example: " 100nF " is trimmed and lowercased to "100nf", and then 100 × 1000 = 100000.
     */
    public static int parseValue(String input) {
        // Lowercasing lets "NF" and "nF" both match, and the micro sign becomes "u", so "4.7µF"
        // parses as "4.7uf".
        String normalized = input.trim().toLowerCase().replace("\u00b5", "u");
        if (normalized.endsWith("pf")) {
            return parseScaled(1, normalized, "pf");
        } else if (normalized.endsWith("nf")) {
            return parseScaled(1000, normalized, "nf");
        } else if (normalized.endsWith("uf")) {
            return parseScaled(1000000, normalized, "uf");
        } else {
            // Any other suffix, or no suffix at all, throws IllegalArgumentException. A valid
            // suffix after a non-numeric number throws NumberFormatException from parseScaled.
            throw new IllegalArgumentException("Unsupported unit. Use pF, nF, or uF (e.g., 100nF)");
        }
    }
}
