/*
 * Drives a capacitor colour-code picker screen in one of two layouts, chosen by mode. The
 * constructor stacks the band-dot and ring drawables into two ImageViews. It fills four tables
 * that map a colour key to a first digit, a second digit, a power-of-ten exponent and a Float
 * value, and fills viewIds, which setViewsEnabled reads as colour key to view id. The list
 * selected holds the picked keys in band order. refresh retints the rings and enables only the
 * keys that the next band's table accepts, clearSelection and reset go back to an empty pick, and
 * displayValue or displayValueAlt turn four picks into text.
 */
package app.colors;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.tables.CodeUtils;
import app.tables.IndicatorTable;

import com.androidsoft.smdcpnts.main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class CapacitorBands {

    /**
     * Screen whose views, resources and event log every method here uses.
     */
    public final main activity;
    /**
     * Raw map read as colour key to Integer view id; setViewsEnabled casts each value to Integer,
     * so any other value type throws ClassCastException there.
     */
    public final HashMap viewIds = new HashMap<>();
    /**
     * Layers 0 to 3 of the band LayerDrawable, one per band; clearSelection and reset give all
     * four the same tint.
     */
    public final Drawable[] dotDrawables;
    /**
     * One ring layer per band, indexed by band position; tintSelection writes indexes size - 1 and
     * size, so it depends on this length being 4.
     */
    public final Drawable[] ringDrawables;
    /**
     * Five band layers, drawn in array order; only indexes 0 to 3 are also kept as dotDrawables.
     */
    public final Drawable[] bandDrawables;
    /**
     * First band: colour key to digit, filled with 1 to 9 only, so no zero entry exists and a
     * leading zero cannot be picked.
     */
    public final HashMap firstBandMap;
    /**
     * Second band: colour key to digit 0 to 9, appended after the first digit.
     */
    public final HashMap secondBandMap;
    /**
     * Third band: colour key to an Integer exponent e, applied as 10^e; displayValue casts the
     * value to Integer.
     */
    public final HashMap thirdBandMap;
    /**
     * Fourth band: colour key to a Float that the display methods print after the value.
     */
    public final HashMap fourthBandMap;
    /**
     * Keys that are currently clickable; refresh, clearSelection and reset rebuild it from exactly
     * one band table, or leave it empty once four bands are picked.
     */
    public final HashSet enabledKeys;
    /**
     * Picked keys in band order; its size, 0 to 4, decides which table refresh enables and which
     * rings tintSelection tints.
     */
    public ArrayList selected;
    /**
     * The constructor tests for 1 and refresh tests for 0, so any value other than 0 or 1 builds
     * the plain screen but takes the setViewsEnabled path in refresh.
     */
    public final int mode;

    // mode 1 builds the dot-marked capacitor screen, any other value the plain colour-band screen
    public CapacitorBands(main activity, int mode) {
        this.mode = mode;
        // Each branch must assign every final field exactly once before it returns, which is why
        // the two paths repeat the same steps with their own resource ids.
        if (mode != 1) {
            this.enabledKeys = new HashSet<>();
            this.dotDrawables = new Drawable[4];
            this.ringDrawables = new Drawable[4];

            int currentScreen = main.logLevel;
            // Each construction logs an event named after the screen kind.
            activity.logEvent("ColorCapacitor");
            activity.onHomeScreen = false;

            this.activity = activity;
            this.bandDrawables = new Drawable[5];
            // Index 4 is assigned first, but LayerDrawable stacks layers in array order with index
            // 0 at the bottom, so bandDrawables[4] is still the top layer and is never retinted.
            this.bandDrawables[4] = activity.context.getDrawable(2131099787);
            this.bandDrawables[0] = activity.context.getDrawable(2131099788);
            this.bandDrawables[1] = activity.context.getDrawable(2131099789);
            this.bandDrawables[2] = activity.context.getDrawable(2131099790);
            this.bandDrawables[3] = activity.context.getDrawable(2131099791);
            LayerDrawable layerDrawable = new LayerDrawable(this.bandDrawables);
            ImageView imageView = (ImageView) activity.findViewById(2131231015);
            // A missing ImageView only skips the display; the drawables are still captured below
            // and can be tinted without effect.
            if (imageView != null) {
                imageView.setImageDrawable(layerDrawable);
            }
            // getDrawable returns the layer's own drawable, so tinting these entries later
            // recolours what the ImageView shows.
            this.dotDrawables[0] = layerDrawable.getDrawable(0);
            this.dotDrawables[1] = layerDrawable.getDrawable(1);
            this.dotDrawables[2] = layerDrawable.getDrawable(2);
            this.dotDrawables[3] = layerDrawable.getDrawable(3);
            Drawable[] drawableArr2 = {activity.context.getDrawable(2131099783), activity.context.getDrawable(2131099784), activity.context.getDrawable(2131099785), activity.context.getDrawable(2131099786)};
            LayerDrawable layerDrawable2 = new LayerDrawable(drawableArr2);
            ImageView imageView2 = (ImageView) activity.findViewById(2131231014);
            if (imageView2 != null) {
                imageView2.setImageDrawable(layerDrawable2);
            }
            this.ringDrawables[0] = layerDrawable2.getDrawable(0);
            this.ringDrawables[1] = layerDrawable2.getDrawable(1);
            this.ringDrawables[2] = layerDrawable2.getDrawable(2);
            this.ringDrawables[3] = layerDrawable2.getDrawable(3);
            // Starts with no picks; refresh then enables firstBandMap keys.
            this.selected = new ArrayList();
            this.firstBandMap = new HashMap();
            this.secondBandMap = new HashMap();
            this.thirdBandMap = new HashMap();
            this.fourthBandMap = new HashMap();
            // The same colour attribute is given the same digit in all three digit tables, so one
            // key view means one digit in any band.
            IndicatorTable.putColorKey(activity.context, 2130968619, activity, this.firstBandMap, 1);
            IndicatorTable.putColorKey(activity.context, 2130968744, activity, this.firstBandMap, 2);
            IndicatorTable.putColorKey(activity.context, 2130968734, activity, this.firstBandMap, 3);
            IndicatorTable.putColorKey(activity.context, 2130968766, activity, this.firstBandMap, 4);
            IndicatorTable.putColorKey(activity.context, 2130968683, activity, this.firstBandMap, 5);
            IndicatorTable.putColorKey(activity.context, 2130968611, activity, this.firstBandMap, 6);
            IndicatorTable.putColorKey(activity.context, 2130968763, activity, this.firstBandMap, 7);
            IndicatorTable.putColorKey(activity.context, 2130968685, activity, this.firstBandMap, 8);
            IndicatorTable.putColorKey(activity.context, 2130968765, activity, this.firstBandMap, 9);
            IndicatorTable.putColorKey(activity.context, 2130968610, activity, this.secondBandMap, 0);
            IndicatorTable.putColorKey(activity.context, 2130968619, activity, this.secondBandMap, 1);
            IndicatorTable.putColorKey(activity.context, 2130968744, activity, this.secondBandMap, 2);
            IndicatorTable.putColorKey(activity.context, 2130968734, activity, this.secondBandMap, 3);
            IndicatorTable.putColorKey(activity.context, 2130968766, activity, this.secondBandMap, 4);
            IndicatorTable.putColorKey(activity.context, 2130968683, activity, this.secondBandMap, 5);
            IndicatorTable.putColorKey(activity.context, 2130968611, activity, this.secondBandMap, 6);
            IndicatorTable.putColorKey(activity.context, 2130968763, activity, this.secondBandMap, 7);
            IndicatorTable.putColorKey(activity.context, 2130968685, activity, this.secondBandMap, 8);
            IndicatorTable.putColorKey(activity.context, 2130968765, activity, this.secondBandMap, 9);
            // Exponents 0 to 7 here; with digits 4 and 7 and exponent 3, displayValue formats 47 *
            // 10^3 = 47000.
            IndicatorTable.putColorKey(activity.context, 2130968610, activity, this.thirdBandMap, 0);
            IndicatorTable.putColorKey(activity.context, 2130968619, activity, this.thirdBandMap, 1);
            IndicatorTable.putColorKey(activity.context, 2130968744, activity, this.thirdBandMap, 2);
            IndicatorTable.putColorKey(activity.context, 2130968734, activity, this.thirdBandMap, 3);
            IndicatorTable.putColorKey(activity.context, 2130968766, activity, this.thirdBandMap, 4);
            IndicatorTable.putColorKey(activity.context, 2130968683, activity, this.thirdBandMap, 5);
            IndicatorTable.putColorKey(activity.context, 2130968611, activity, this.thirdBandMap, 6);
            IndicatorTable.putColorKey(activity.context, 2130968763, activity, this.thirdBandMap, 7);
            // A literal hex string rather than a resolved colour, so it matches only a view key
            // spelled exactly this way.
            this.thirdBandMap.put("#FFD700", -1);
            // Negative exponents make fractional values, for example 47 * 10^-2 = 0.47.
            this.thirdBandMap.put(main.colorToHex(activity, ColorResolver.resolveColor(this.activity.context, 2130968753)), -2);
            // The literal "#FFD700" is also used here, but as a key of the separate fourth table,
            // so the same key view means an exponent in band three and a Float in band four.
            IndicatorTable.putPair(10.0f, this.fourthBandMap, main.colorToHex(activity, ColorResolver.resolveColor(this.activity.context, 2130968753)), 5.0f, "#FFD700");
            // The colour keyed to digit 0 in the digit tables keys 20.0 here; each band reads only
            // its own table.
            this.fourthBandMap.put(main.colorToHex(activity, ColorResolver.resolveColor(this.activity.context, 2130968610)), Float.valueOf(20.0f));
            this.fourthBandMap.put(main.colorToHex(activity, ColorResolver.resolveColor(this.activity.context, 2130968619)), Float.valueOf(1.0f));
            this.fourthBandMap.put(main.colorToHex(activity, ColorResolver.resolveColor(this.activity.context, 2130968744)), Float.valueOf(2.0f));
            this.fourthBandMap.put(main.colorToHex(activity, ColorResolver.resolveColor(this.activity.context, 2130968685)), Float.valueOf(30.0f));
            // Both layouts read view ids from the same container id; if it is missing, viewIds
            // stays empty and enabling or disabling keys changes no view.
            LinearLayout linearLayout = activity.findViewById(2131231034);
            if (linearLayout != null) {
                main.collectViewIds(this.viewIds, linearLayout);
                // Ends the constructor so that the dot-marked setup below runs only for mode 1.
                return;
            }
            return;
        }
        // Dot-marked layout: the same sequence with its own drawable and ImageView ids.
        this.enabledKeys = new HashSet<>();
        this.dotDrawables = new Drawable[4];
        this.ringDrawables = new Drawable[4];
        int currentScreen2 = main.logLevel;
        activity.logEvent("ColorDotCapacitor");
        activity.onHomeScreen = false;
        this.activity = activity;
        this.bandDrawables = new Drawable[5];
        this.bandDrawables[4] = activity.context.getDrawable(2131099853);
        this.bandDrawables[0] = activity.context.getDrawable(2131099854);
        this.bandDrawables[1] = activity.context.getDrawable(2131099855);
        this.bandDrawables[2] = activity.context.getDrawable(2131099856);
        this.bandDrawables[3] = activity.context.getDrawable(2131099857);
        LayerDrawable layerDrawable3 = new LayerDrawable(this.bandDrawables);
        ImageView imageView3 = (ImageView) activity.findViewById(2131231021);
        if (imageView3 != null) {
            imageView3.setImageDrawable(layerDrawable3);
        }
        this.dotDrawables[0] = layerDrawable3.getDrawable(0);
        this.dotDrawables[1] = layerDrawable3.getDrawable(1);
        this.dotDrawables[2] = layerDrawable3.getDrawable(2);
        this.dotDrawables[3] = layerDrawable3.getDrawable(3);
        Drawable[] drawableArr3 = {activity.context.getDrawable(2131099849), activity.context.getDrawable(2131099850), activity.context.getDrawable(2131099851), activity.context.getDrawable(2131099852)};
        LayerDrawable layerDrawable4 = new LayerDrawable(drawableArr3);
        ImageView imageView4 = (ImageView) activity.findViewById(2131231022);
        if (imageView4 != null) {
            imageView4.setImageDrawable(layerDrawable4);
        }
        this.ringDrawables[0] = layerDrawable4.getDrawable(0);
        this.ringDrawables[1] = layerDrawable4.getDrawable(1);
        this.ringDrawables[2] = layerDrawable4.getDrawable(2);
        this.ringDrawables[3] = layerDrawable4.getDrawable(3);
        this.selected = new ArrayList();
        this.firstBandMap = new HashMap();
        this.secondBandMap = new HashMap();
        this.thirdBandMap = new HashMap();
        this.fourthBandMap = new HashMap();
        IndicatorTable.putColorKey(activity.context, 2130968619, activity, this.firstBandMap, 1);
        IndicatorTable.putColorKey(activity.context, 2130968744, activity, this.firstBandMap, 2);
        IndicatorTable.putColorKey(activity.context, 2130968734, activity, this.firstBandMap, 3);
        IndicatorTable.putColorKey(activity.context, 2130968766, activity, this.firstBandMap, 4);
        IndicatorTable.putColorKey(activity.context, 2130968683, activity, this.firstBandMap, 5);
        IndicatorTable.putColorKey(activity.context, 2130968611, activity, this.firstBandMap, 6);
        IndicatorTable.putColorKey(activity.context, 2130968763, activity, this.firstBandMap, 7);
        IndicatorTable.putColorKey(activity.context, 2130968685, activity, this.firstBandMap, 8);
        IndicatorTable.putColorKey(activity.context, 2130968765, activity, this.firstBandMap, 9);
        IndicatorTable.putColorKey(activity.context, 2130968610, activity, this.secondBandMap, 0);
        IndicatorTable.putColorKey(activity.context, 2130968619, activity, this.secondBandMap, 1);
        IndicatorTable.putColorKey(activity.context, 2130968744, activity, this.secondBandMap, 2);
        IndicatorTable.putColorKey(activity.context, 2130968734, activity, this.secondBandMap, 3);
        IndicatorTable.putColorKey(activity.context, 2130968766, activity, this.secondBandMap, 4);
        IndicatorTable.putColorKey(activity.context, 2130968683, activity, this.secondBandMap, 5);
        IndicatorTable.putColorKey(activity.context, 2130968611, activity, this.secondBandMap, 6);
        IndicatorTable.putColorKey(activity.context, 2130968763, activity, this.secondBandMap, 7);
        IndicatorTable.putColorKey(activity.context, 2130968685, activity, this.secondBandMap, 8);
        IndicatorTable.putColorKey(activity.context, 2130968765, activity, this.secondBandMap, 9);
        // This layout has no negative exponents, so its multiplier is always at least 1.
        IndicatorTable.putColorKey(activity.context, 2130968610, activity, this.thirdBandMap, 0);
        IndicatorTable.putColorKey(activity.context, 2130968619, activity, this.thirdBandMap, 1);
        IndicatorTable.putColorKey(activity.context, 2130968744, activity, this.thirdBandMap, 2);
        IndicatorTable.putColorKey(activity.context, 2130968734, activity, this.thirdBandMap, 3);
        IndicatorTable.putColorKey(activity.context, 2130968766, activity, this.thirdBandMap, 4);
        IndicatorTable.putColorKey(activity.context, 2130968683, activity, this.thirdBandMap, 5);
        IndicatorTable.putColorKey(activity.context, 2130968611, activity, this.thirdBandMap, 6);
        IndicatorTable.putColorKey(activity.context, 2130968763, activity, this.thirdBandMap, 7);
        // This layout's fourth table uses other colours and values, for example 6.3 for the colour
        // keyed to digit 4.
        this.fourthBandMap.put(main.colorToHex(activity, ColorResolver.resolveColor(this.activity.context, 2130968683)), Float.valueOf(16.0f));
        this.fourthBandMap.put(main.colorToHex(activity, ColorResolver.resolveColor(this.activity.context, 2130968766)), Float.valueOf(6.3f));
        this.fourthBandMap.put(main.colorToHex(activity, ColorResolver.resolveColor(this.activity.context, 2130968610)), Float.valueOf(10.0f));
        this.fourthBandMap.put(main.colorToHex(activity, ColorResolver.resolveColor(this.activity.context, 2130968611)), Float.valueOf(20.0f));
        this.fourthBandMap.put(main.colorToHex(activity, ColorResolver.resolveColor(this.activity.context, 2130968685)), Float.valueOf(25.0f));
        // The literal "#FFC6C6" key is added here through putPair, together with a resolved colour
        // key.
        IndicatorTable.putPair(3.0f, this.fourthBandMap, main.colorToHex(activity, ColorResolver.resolveColor(this.activity.context, 2130968765)), 35.0f, "#FFC6C6");
        LinearLayout linearLayout2 = activity.findViewById(2131231034);
        if (linearLayout2 != null) {
            main.collectViewIds(this.viewIds, linearLayout2);
        }
    }

    /**
     * Call after each change to selected: it tints the rings forward, then enables the table of
     * the next band to pick, so 0 picks enable firstBandMap and 3 picks enable fourthBandMap.
     */
    public final void refresh() {
        // Both branches choose the same keys and differ only in how views are enabled:
        // main.enableKeys for mode 0, setViewsEnabled for any other mode.
        if (this.mode == 0) {
            tintSelection(true);
            // The tests are separate ifs, but the sizes exclude each other, so at most one fires;
            // a size above 4 fires none and enabledKeys keeps its previous contents.
            if (this.selected.isEmpty()) {
                this.enabledKeys.clear();
                this.enabledKeys.addAll(this.firstBandMap.keySet());
            }
            if (this.selected.size() == 1) {
                this.enabledKeys.clear();
                this.enabledKeys.addAll(this.secondBandMap.keySet());
            }
            if (this.selected.size() == 2) {
                this.enabledKeys.clear();
                this.enabledKeys.addAll(this.thirdBandMap.keySet());
            }
            if (this.selected.size() == 3) {
                this.enabledKeys.clear();
                this.enabledKeys.addAll(this.fourthBandMap.keySet());
            }
            // Four picks complete the code, so every key is disabled until a reset.
            if (this.selected.size() == 4) {
                this.enabledKeys.clear();
            }
            main.enableKeys(this.activity, this.enabledKeys, this.viewIds);
            return;
        }
        tintSelection(true);
        if (this.selected.isEmpty()) {
            this.enabledKeys.clear();
            this.enabledKeys.addAll(this.firstBandMap.keySet());
        }
        if (this.selected.size() == 1) {
            this.enabledKeys.clear();
            this.enabledKeys.addAll(this.secondBandMap.keySet());
        }
        if (this.selected.size() == 2) {
            this.enabledKeys.clear();
            this.enabledKeys.addAll(this.thirdBandMap.keySet());
        }
        if (this.selected.size() == 3) {
            this.enabledKeys.clear();
            this.enabledKeys.addAll(this.fourthBandMap.keySet());
        }
        if (this.selected.size() == 4) {
            this.enabledKeys.clear();
        }
        setViewsEnabled(this.enabledKeys, this.viewIds);
    }

    /**
     * Walks every known key view rather than the enabled set, so each view ends in exactly one of
     * the two states; a key in hashSet with no view id is ignored.
     */
    public void setViewsEnabled(HashSet hashSet, HashMap hashMap) {
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            // Keys are matched by equals, so the enabled set must hold keys of the same type and
            // text as viewIds.
            if (hashSet.contains(entry.getKey())) {
                this.activity.findViewById((Integer) entry.getValue()).setAlpha(1.0f);
                this.activity.findViewById((Integer) entry.getValue()).setClickable(true);
            } else {
                // Disabled keys stay visible at 30% opacity and keep their place in the layout,
                // but ignore taps.
                this.activity.findViewById((Integer) entry.getValue()).setAlpha(0.3f);
                this.activity.findViewById((Integer) entry.getValue()).setClickable(false);
            }
        }
    }

    /**
     * Moves the ring highlight from one band to the next. With forward true, the ring of the band
     * just filled (size - 1) gets color_idle and the following ring gets color_highlight, the colour
     * clearSelection gives ring 0. With forward false the same two rings are set the other way round.
     * For example, after two picks with forward true, ring 1 takes color_idle and ring 2 takes
     * color_highlight. An empty selection changes nothing, and both mode branches do the same work.
     */
    public final void tintSelection(boolean forward) {
        if (this.mode != 1) {
            int size = this.selected.size();
            if (size > 0) {
                if (forward) {
                    this.ringDrawables[size - 1].setTint(ColorResolver.resolveColor(this.activity.context, 2130968702));
                    // With four picks there is no next ring (length 4), so only ring 3 is set, and
                    // it gets the same tint again; more than four picks would index past the
                    // array.
                    if (size == 4) {
                        this.ringDrawables[size - 1].setTint(ColorResolver.resolveColor(this.activity.context, 2130968702));
                        return;
                    } else {
                        this.ringDrawables[size].setTint(ColorResolver.resolveColor(this.activity.context, 2130968605));
                        return;
                    }
                } else if (size == 4) {
                    this.ringDrawables[size - 1].setTint(ColorResolver.resolveColor(this.activity.context, 2130968605));
                    return;
                } else {
                    this.ringDrawables[size - 1].setTint(ColorResolver.resolveColor(this.activity.context, 2130968605));
                    this.ringDrawables[size].setTint(ColorResolver.resolveColor(this.activity.context, 2130968702));
                    return;
                }
            } else {
                return;
            }
        }
        int size2 = this.selected.size();
        if (size2 > 0) {
            if (forward) {
                this.ringDrawables[size2 - 1].setTint(ColorResolver.resolveColor(this.activity.context, 2130968702));
                if (size2 == 4) {
                    this.ringDrawables[size2 - 1].setTint(ColorResolver.resolveColor(this.activity.context, 2130968702));
                } else {
                    this.ringDrawables[size2].setTint(ColorResolver.resolveColor(this.activity.context, 2130968605));
                }
            } else if (size2 == 4) {
                this.ringDrawables[size2 - 1].setTint(ColorResolver.resolveColor(this.activity.context, 2130968605));
            } else {
                this.ringDrawables[size2 - 1].setTint(ColorResolver.resolveColor(this.activity.context, 2130968605));
                this.ringDrawables[size2].setTint(ColorResolver.resolveColor(this.activity.context, 2130968702));
            }
        }
    }

    /**
     * Returns the screen to its empty state: neutral dots, ring 0 marked as the band to fill next,
     * the placeholder text and only first-band keys enabled.
     */
    public static void clearSelection(CapacitorBands bands) {
        // A new list is assigned instead of clearing, so a list reference taken earlier keeps its
        // old picks; reset clears the same list in place.
        bands.selected = new ArrayList();
        for (int i = 0; i < bands.dotDrawables.length; i++) {
            // Every dot gets the same neutral tint; ring 0 gets the tint tintSelection(true) gives
            // the next ring to fill, and the other rings get the tint it gives filled ones.
            bands.dotDrawables[i].setTint(ColorResolver.resolveColor(bands.activity.context, 2130968754));
            if (i == 0) {
                bands.ringDrawables[i].setTint(ColorResolver.resolveColor(bands.activity.context, 2130968605));
            } else {
                bands.ringDrawables[i].setTint(ColorResolver.resolveColor(bands.activity.context, 2130968702));
            }
        }
        // The old text is read before it is overwritten, and logged only when it is not already
        // the placeholder, so clearing an empty screen logs nothing.
        String str = ((TextView) bands.activity.findViewById(2131231216)).getText().toString();
        if (!str.equals(bands.activity.getString(2131624022))) {
            int currentScreen = main.logLevel;
            bands.activity.logEvent(str);
        }
        ((TextView) bands.activity.findViewById(2131231216)).setText(bands.activity.getResources().getString(2131624022));
        // Sets the same keys refresh would with an empty selection, without calling tintSelection,
        // since the rings were tinted above.
        bands.enabledKeys.clear();
        bands.enabledKeys.addAll(bands.firstBandMap.keySet());
        bands.setViewsEnabled(bands.enabledKeys, bands.viewIds);
    }

    /**
     * Same steps as clearSelection, except the list is cleared in place and keys are enabled
     * through main.enableKeys, matching refresh's mode 0 path.
     */
    public static void reset(CapacitorBands bands) {
        bands.selected.clear();
        for (int i = 0; i < bands.dotDrawables.length; i++) {
            bands.dotDrawables[i].setTint(ColorResolver.resolveColor(bands.activity.context, 2130968754));
            if (i == 0) {
                bands.ringDrawables[i].setTint(ColorResolver.resolveColor(bands.activity.context, 2130968605));
            } else {
                bands.ringDrawables[i].setTint(ColorResolver.resolveColor(bands.activity.context, 2130968702));
            }
        }
        String str = ((TextView) bands.activity.findViewById(2131231216)).getText().toString();
        if (!str.equals(bands.activity.getString(2131624022))) {
            int currentScreen = main.logLevel;
            bands.activity.logEvent(str);
        }
        ((TextView) bands.activity.findViewById(2131231216)).setText(bands.activity.getResources().getString(2131624022));
        bands.enabledKeys.clear();
        bands.enabledKeys.addAll(bands.firstBandMap.keySet());
        main.enableKeys(bands.activity, bands.enabledKeys, bands.viewIds);
    }

    /**
     * Needs at least four picks: digit from band one, digit from band two, exponent from band
     * three, then the band-four value as " ±" plus the value plus "%"; picks after the fourth are
     * ignored.
     */
    public void displayValue(ArrayList list, TextView textView) {
        if (list.size() > 3) {
            String str2 = "";
            // The switch on i relies on list order matching band order; each pick is looked up
            // only in its own band's table.
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    // A key missing from firstBandMap or secondBandMap appends the text null,
                    // which parseInt below rejects with NumberFormatException.
                    str2 = CodeUtils.newStringBuilder(str2).append(this.firstBandMap.get(list.get(i))).toString();
                } else if (i != 1) {
                    if (i != 2) {
                        if (i == 3) {
                            // A Float value prints with its decimal, so 10.0f gives " ±10.0%".
                            str2 = IndicatorTable.builderOf(str2, " ±").append(this.fourthBandMap.get(list.get(i))).append("%").toString();
                        }
                    } else {
                        // Two digits, for example "4" then "7", parse to 47; with exponent 2 the
                        // value is 47 * 10^2 = 4700.0, which formatValue turns into text.
                        double digits = Integer.parseInt(str2);
                        Integer exponent = (Integer) this.thirdBandMap.get(list.get(i));
                        // A third pick that is not a thirdBandMap key throws NullPointerException
                        // here, before intValue.
                        Objects.requireNonNull(exponent);
                        str2 = main.formatValue(this.activity, Math.pow(10.0d, exponent.intValue()) * digits);
                    }
                } else {
                    str2 = CodeUtils.newStringBuilder(str2).append(this.secondBandMap.get(list.get(i))).toString();
                }
            }
            // " F" is added only if no F appears anywhere in the built text, so text from
            // formatValue that already has one is not suffixed twice.
            String value = !str2.contains("F") ? str2.concat(" F") : str2;
            Locale locale = Locale.ENGLISH;
            // Shows the prefix string, a space, then the built value.
            textView.setText(this.activity.getString(2131623938) + " " + value);
            return;
        }
        // With fewer than four picks the placeholder goes into view 2131231216, not into the
        // textView argument.
        String string = this.activity.getResources().getString(2131624022);
        TextView textView2 = (TextView) this.activity.findViewById(2131231216);
        Locale locale2 = Locale.ENGLISH;
        textView2.setText("" + string);
    }

    /**
     * Same value building as displayValue, but band four is printed with a string resource instead
     * of "%", and with fewer than four picks the prefix and the placeholder both go into the given
     * textView.
     */
    public void displayValueAlt(ArrayList list, TextView textView) {
        String string;
        if (list.size() > 3) {
            String str2 = "";
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    str2 = CodeUtils.newStringBuilder(str2).append(this.firstBandMap.get(list.get(i))).toString();
                } else if (i != 1) {
                    if (i != 2) {
                        if (i == 3) {
                            str2 = IndicatorTable.builderOf(str2, " ").append(this.fourthBandMap.get(list.get(i))).append(this.activity.getString(2131624164)).toString();
                        }
                    } else {
                        // No requireNonNull here: a missing exponent throws NullPointerException
                        // at intValue instead; the int times double product is the same double as
                        // in displayValue.
                        str2 = main.formatValue(this.activity, Integer.parseInt(str2) * Math.pow(10.0d, ((Integer) this.thirdBandMap.get(list.get(i))).intValue()));
                    }
                } else {
                    str2 = CodeUtils.newStringBuilder(str2).append(this.secondBandMap.get(list.get(i))).toString();
                }
            }
            // Skips the suffix when the built text already contains an F, as in displayValue.
            if (!str2.contains("F")) {
                str2 = str2.concat(" F");
            }
            string = str2;
        } else {
            // Fewer than four picks show only the placeholder after the prefix.
            string = this.activity.getResources().getString(2131624022);
        }
        Locale locale = Locale.ENGLISH;
        textView.setText(this.activity.getString(2131623938) + " " + string);
    }
}
