/*
 * Runs one activity that swaps calculator screens into a frame and routes every button tap to the
 * calculator object of the screen on show. open inflates a layout, wires its buttons to onClick
 * and builds the matching calculator; onClick, clear and undo then dispatch on that calculator's
 * type. fillEntries, code and bands turn a typed value into marking codes. formatValue, enableKeys
 * and colorToHex are static helpers that take this activity as an argument. The back dispatcher
 * and an ad banner reloaded on a timer are set up once in onCreate.
 */
package com.androidsoft.smdcpnts;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedCallback;

import app.ads.AdDialogClickListener;
import app.ads.AdEventListener;
import app.ads.AdLoadTask;
import app.ads.OpenStoreClickListener;
import app.calc.CalcHelper;
import app.capacitor.CapacitorCalculator;
import app.colors.CapacitorBands;
import app.colors.ColorIndicator;
import app.colors.ColorResolver;
import app.colors.ResistorColorCalculator;
import app.converter.RlcConverter;
import app.finder.ValueEditor;
import app.finder.ValueEntry;
import app.smd.SmdValueCalculator;

import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Timer;


/**
 * The app's activity: a home screen with one button per calculator screen, the store buttons and
 * the ad banner. Each calculator screen is a layout shown in the screen frame; its calculator object
 * does the work and main routes the key presses to it.
 */
public class main extends Activity implements View.OnClickListener {
    /**
     * One ad unit id serves the banner, interstitial and native requests.
     */
    private static final String AD_UNIT = "R-M-XXXXXXX-X";
    /**
     * SI prefixes from pico to giga in steps of 10^3, indexed by (power + 12) / 3 in formatValue;
     * the space at index 4 stands for 10^0 and is trimmed away.
     */
    private static final String PREFIXES = "pnµm kMG";

    public static int logLevel;

    public Context context;
    public boolean onHomeScreen = true;
    public boolean underlined;
    public boolean adImpressionSeen;
    /** Unit of the screen on show, and the power of ten of the values its calculators hand to formatValue. */
    public String unitSuffix = "Ω";
    /**
     * Set by open: 0 for ohms, -12 (pF) for the capacitor screens and -6 (µH) for the inductor
     * screen.
     */
    public int unitScale;

    public AdRequest adRequest;
    public InterstitialAd interstitialAd;
    public InterstitialAdLoader interstitialAdLoader;
    public NativeAdLoader nativeAdLoader;
    public NativeAdRequestConfiguration nativeAdRequestConfiguration;
    public final ArrayList nativeAds = new ArrayList();

    public ColorIndicator indicator;
    public ResistorColorCalculator colorCalculator;
    public SmdValueCalculator smdCalculator;
    public SmdValueCalculator request;
    public CalcHelper resistanceHelper;
    public CalcHelper capacitanceHelper;
    public CapacitorCalculator capacitorCalculator;
    public CapacitorBands primaryBands;
    public CapacitorBands secondaryBands;
    public ArrayList resistorEntries;
    public ArrayList capacitorEntries;

    /** The calculator of the screen on show, null on the home screen. */
    public Object calculator;
    public OnBackPressedDispatcher backDispatcher;
    public OnBackPressedCallback homeCallback;
    public AlertDialog exitDialog;
    /**
     * Reloads the banner periodically; onDestroy cancels it.
     */
    private Timer adTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.main);
        // Starts disabled; open sets its state each time a screen is shown, and while it is
        // enabled a back press opens the home layout again.
        homeCallback = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                open(R.layout.home);
            }
        };
        // When no callback is enabled, the dispatcher runs this fallback, so the back press shows
        // the exit dialog.
        backDispatcher = new OnBackPressedDispatcher(this::showExitDialog);
        backDispatcher.callbacks.add(homeCallback);
        if (Build.VERSION.SDK_INT >= 33) {
            // From API 33 the dispatcher gets the system dispatcher, which updateRegistration
            // needs before it can register anything; below that, back presses arrive only through
            // onBackPressed.
            backDispatcher.dispatcher = getOnBackInvokedDispatcher();
        }
        // open calls homeCallback and backDispatcher, so it has to come after both are created.
        open(R.layout.home);

        adRequest = new AdRequest.Builder().build();
        BannerAdView banner = findViewById(R.id.banner);
        banner.setAdUnitId(AD_UNIT);
        banner.setBannerAdEventListener(new AdEventListener(this, 1));
        banner.loadAd(adRequest);
        // A daemon timer, so it does not keep the process alive; the first reload comes after 60 s
        // and then one every 60 s.
        adTimer = new Timer(true);
        adTimer.schedule(new AdLoadTask(this, banner), 60000, 60000);
        interstitialAdLoader = new InterstitialAdLoader(this);
        interstitialAdLoader.setAdLoadListener(new AdEventListener(this, 0));
        interstitialAdLoader.loadAd(new AdRequestConfiguration.Builder(AD_UNIT).build());
        nativeAdLoader = new NativeAdLoader(this);
        nativeAdLoader.setNativeAdLoadListener(new AdEventListener(this, 3));
        nativeAdRequestConfiguration = new NativeAdRequestConfiguration.Builder(AD_UNIT).build();
        nativeAdLoader.loadAd(nativeAdRequestConfiguration);
    }

    @Override
    protected void onDestroy() {
        // Stops the reload task so it no longer runs against this activity once the activity is
        // destroyed.
        adTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Routes the key press through the same dispatcher as the system gesture, so both paths
        // pick the same callback or fallback.
        backDispatcher.onBackPressed();
    }

    /** Shows a screen layout in the screen frame and creates its calculator. */
    public void open(int layout) {
        ViewGroup frame = findViewById(R.id.screen);
        // Removing the old views first leaves only the new screen's views in the frame, so
        // findViewById finds ids from that screen.
        frame.removeAllViews();
        getLayoutInflater().inflate(layout, frame, true);
        // Buttons get their ids and listener before any calculator is built below, so constructors
        // that look up keys by id see the final ids.
        listenToButtons(frame);
        onHomeScreen = true;
        // Reset to null so that the home layout, which builds no calculator, makes onClick treat
        // taps as screen names.
        calculator = null;
        // Only these three layouts count as capacitor screens for units; for example,
        // screen_dot_capacitor gives "F" and a scale of -12, so formatValue with 47000 reads "47
        // nF".
        boolean capacitor = layout == R.layout.screen_color_capacitor || layout == R.layout.screen_dot_capacitor
                || layout == R.layout.screen_value_capacitor;
        unitSuffix = layout == R.layout.screen_inductor ? "H" : capacitor ? "F" : "Ω";
        unitScale = layout == R.layout.screen_inductor ? -6 : capacitor ? -12 : 0;
        if (layout == R.layout.home) {
            findViewById(R.id.store0).setOnClickListener(new OpenStoreClickListener(this, 0));
            findViewById(R.id.store1).setOnClickListener(new OpenStoreClickListener(this, 1));
        } else if (layout == R.layout.screen_smd_resistor) {
            calculator = new SmdValueCalculator(this);
        } else if (layout == R.layout.screen_polar) {
            calculator = new SmdValueCalculator(this, R.id.radioButtonD);
        } else if (layout == R.layout.screen_ceramic) {
            calculator = new CapacitorCalculator(this);
        } else if (layout == R.layout.screen_color_resistor) {
            // The same object is kept in colorCalculator, whose digit and multiplier tables
            // fillEntries reads.
            calculator = colorCalculator = new ResistorColorCalculator(this);
            ((ImageView) findViewById(R.id.res_bands)).setImageDrawable(colorCalculator.bandLayers);
            ((ImageView) findViewById(R.id.res_indicators)).setImageDrawable(colorCalculator.indicatorLayers);
            ResistorColorCalculator.reset(colorCalculator);
        } else if (layout == R.layout.screen_inductor) {
            // indicator and calculator point to one object; onClick, clear and undo reach it
            // through the indicator field.
            calculator = indicator = new ColorIndicator(this);
            ColorIndicator.reset(indicator);
        } else if (layout == R.layout.screen_color_capacitor || layout == R.layout.screen_dot_capacitor) {
            // The second argument is 0 for the colour-band screen and 1 for the dot screen.
            calculator = new CapacitorBands(this, layout == R.layout.screen_color_capacitor ? 0 : 1);
            CapacitorBands.reset((CapacitorBands) calculator);
        } else if (layout == R.layout.screen_code_resistor || layout == R.layout.screen_round_capacitor) {
            // 4 for the resistor code screen and 5 for the round capacitor screen; onClick treats
            // kind 4 as the resistor case and any other kind as capacitor.
            calculator = new CalcHelper(this, layout == R.layout.screen_code_resistor ? 4 : 5);
            ((CalcHelper) calculator).clearDisplay();
        } else if (layout == R.layout.screen_rlc) {
            calculator = new RlcConverter(this);
        } else {
            // Every layout not matched above ends up here: kind 1 for the resistor value screen
            // and 0 for the rest.
            calculator = new ValueEditor(this, layout == R.layout.screen_value_resistor ? 1 : 0);
        }
        homeCallback.setEnabled(!onHomeScreen);
        if (Build.VERSION.SDK_INT >= 33) {
            // updateEnabled re-registers the system callback only when the overall enabled state
            // changes.
            backDispatcher.updateEnabled();
        }
    }

    private void listenToButtons(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button) {
                // A button without an id gets a generated one, so collectViewIds and findViewById
                // can tell every key apart instead of all sharing NO_ID.
                if (child.getId() == View.NO_ID) {
                    child.setId(View.generateViewId());
                }
                // Recursion reaches buttons nested in inner layouts at any depth.
                child.setOnClickListener(this);
            } else if (child instanceof ViewGroup) {
                listenToButtons((ViewGroup) child);
            }
        }
    }

    /** The key of a button: its tag (the colour keys) or else its text. */
    public static String keyOf(View view) {
        // Tags carry the colour keys as #RRGGBB strings; other buttons fall back to their label,
        // which needs the view to be a TextView, as every Button is.
        return view.getTag() != null ? view.getTag().toString() : ((TextView) view).getText().toString();
    }

    @Override
    public void onClick(View view) {
        String key = keyOf(view);
        int id = view.getId();
        if (calculator == null) {
            // On the home screen the key is a layout resource name; for example, a button keyed
            // screen_rlc opens that layout.
            open(getResources().getIdentifier(key, "layout", getPackageName()));
        } else if (id == R.id.clear) {
            clear();
        } else if (id == R.id.undo) {
            undo();
        } else if (calculator instanceof SmdValueCalculator) {
            SmdValueCalculator smd = (SmdValueCalculator) calculator;
            // In mode 2 the calculator takes the key itself; a radio button replaces the
            // calculator with one built for that option; any other key extends the typed code.
            if (smd.mode == 2) {
                smd.onKeyPressed(view);
            } else if (view instanceof android.widget.RadioButton) {
                calculator = new SmdValueCalculator(this, id);
            } else {
                String code = append(R.id.valueOfCode, key);
                smd.showEquivalents(code);
                smd.updateKeypadSuffix(code);
            }
        } else if (calculator instanceof CapacitorCalculator) {
            CapacitorCalculator ceramic = (CapacitorCalculator) calculator;
            String code = append(R.id.label_line, key);
            // A leading letter sets eiaMode; the text is never empty here because the key was just
            // appended.
            ceramic.eiaMode = Character.isLetter(code.charAt(0));
            ceramic.handleInput(code);
        } else if (calculator instanceof ResistorColorCalculator) {
            ResistorColorCalculator resistor = (ResistorColorCalculator) calculator;
            // Colour keys start with '#'; any other key on this screen is a band count such as
            // "4", which rebuilds the bands.
            if (key.startsWith("#")) {
                ResistorColorCalculator.selectColor(resistor, key);
            } else {
                resistor.bandCount = Integer.parseInt(key);
                ResistorColorCalculator.reset(resistor);
            }
        } else if (calculator instanceof ColorIndicator) {
            indicator.selections.add(key);
            // After the add, size() - 1 is the index of the new selection, so the first colour
            // tints ring 0; Color.parseColor reads the #RRGGBB key.
            indicator.ringDrawables[indicator.selections.size() - 1].setTint(Color.parseColor(key));
            indicator.updateSlotTints(true);
            indicator.updateAllowedKeys();
            indicator.updateDisplay();
        } else if (calculator instanceof CapacitorBands) {
            CapacitorBands bands = (CapacitorBands) calculator;
            bands.selected.add(key);
            // Same indexing as the rings: the dot for the newest selection is at size() - 1.
            bands.dotDrawables[bands.selected.size() - 1].setTint(Color.parseColor(key));
            bands.refresh();
            showBands(bands);
        } else if (calculator instanceof CalcHelper) {
            CalcHelper helper = (CalcHelper) calculator;
            String code = append(R.id.code_text, key);
            TextView result = findViewById(R.id.result_text);
            // The code screen's kind picks the decoder, and the result view shows its text.
            if (helper.kind == 4) {
                result.setText(helper.resistorValue(code));
                helper.updateCodeStatus(code);
            } else {
                result.setText(helper.capacitorValue(code));
                helper.applyInput(code);
            }
        } else if (calculator instanceof RlcConverter) {
            RlcConverter rlc = (RlcConverter) calculator;
            // A prefix key drops earlier prefix symbols and restarts the pending text at the unit;
            // a frequency key clears prefix, unit and pending text before the new text is
            // converted.
            if (rlc.prefixes.contains(key)) {
                rlc.prefixSymbols = "";
                rlc.pendingText = rlc.unitSymbol;
            } else if (rlc.hzSymbols.contains(key)) {
                rlc.prefixSymbols = "";
                rlc.unitSymbol = "";
                rlc.pendingText = "";
            }
            rlc.convert(append(R.id.rightrlc, key));
        } else {
            ValueEditor editor = (ValueEditor) calculator;
            editor.text += key;
            // A key ending in Ω or F completes a value, so the matching marking codes are added to
            // the entry lists.
            if (key.endsWith("Ω") || key.endsWith("F")) {
                fillEntries(editor);
            }
            if (editor.kind == 1) {
                editor.updateResistorView();
            } else {
                editor.updateCapacitorView();
            }
        }
    }

    /**
     * Fills the entry list of a value screen with the codes that mark the typed value, each made
     * from the tables the decoders read: for resistors the SMD code, the colour bands and the
     * letter code; for capacitors the number code, the two-digit marking, the colour and dot bands.
     */
    public void fillEntries(ValueEditor editor) {
        String text = editor.text;
        // Keeps only digits and dots; for example, "4.7kΩ" gives "4.7". The code after this relies
        // on the number coming before the prefix.
        String number = text.replaceAll("[^0-9.]", "");
        if (editor.kind == 1) {
            // What lies between the number and the last character is the prefix: "4.7kΩ" gives "k"
            // and "470Ω" gives the empty string.
            String prefix = text.substring(number.length(), text.length() - 1);
            // The prefix's index in " kMG" times 3 is the power of ten: k is at 1, so 4.7 becomes
            // 4700; an empty prefix is looked up as the space at index 0.
            BigDecimal value = new BigDecimal(number).movePointRight(3 * " kMG".indexOf(prefix.isEmpty() ? " " : prefix));
            // Two digits and a power; for example, 4700 gives "472". Values below 10 have a
            // negative power and give null here.
            String smd = code(value, 2, 0);
            if (smd == null && value.compareTo(BigDecimal.TEN) < 0 && value.signum() > 0) {
                String plain = value.stripTrailingZeros().toPlainString();
                // Below 10 the decimal point becomes R: 4.7 gives "4R7", 1 gives "1R0" and 0.47
                // gives "R47".
                smd = (plain.contains(".") ? plain : plain + ".0").replace(".", "R").replaceFirst("^0R", "R");
            }
            // Falls back to three digits; for example, 4750 gives "4751".
            smd = smd != null ? smd : code(value, 3, 0);
            if (smd != null) {
                resistorEntries.add(new ValueEntry(1, smd));
            }
            // Reads the tables of colorCalculator, so that field must be set before a resistor
            // value is completed.
            String bands = bands(value, colorCalculator.digitValues, colorCalculator.secondBandValues, colorCalculator.multiplierValues);
            if (bands != null) {
                resistorEntries.add(new ValueEntry(2, bands));
            }
            // Groups of three integer digits pick the letter's power, capped at 9: 4700 has 4
            // integer digits, so (4 - 1) / 3 * 3 = 3.
            int power = value.compareTo(new BigDecimal(1000)) < 0 ? 0 : Math.min(9, (value.precision() - value.scale() - 1) / 3 * 3);
            String letter = value.movePointLeft(power).stripTrailingZeros().toPlainString();
            // power / 3 picks R, K, M or G.
            String sign = "RKMG".substring(power / 3, power / 3 + 1);
            // The letter takes the place of the decimal point or ends the number: 4700 gives
            // "4K7", 47000 gives "47K" and 470 gives "470R".
            letter = (letter.contains(".") ? letter.replace(".", sign) : letter + sign).replaceFirst("^0R", "R");
            resistorEntries.add(new ValueEntry(3, letter));
        } else {
            BigDecimal value = new BigDecimal(ValueEditor.parseValue(text));
            String digits = code(value, 2, 0);
            if (digits != null) {
                capacitorEntries.add(new ValueEntry(1, digits));
            }
            // A whole number from 10 to 99 is also listed as its own two-digit marking.
            if (value.compareTo(BigDecimal.TEN) >= 0 && value.compareTo(new BigDecimal(100)) < 0 && value.scale() <= 0) {
                capacitorEntries.add(new ValueEntry(2, value.toPlainString()));
            }
            // The same value is mapped through the tables of primaryBands and then of
            // secondaryBands; each result is added only if all three of its keys are found.
            String bands = bands(value, primaryBands.firstBandMap, primaryBands.secondBandMap, primaryBands.thirdBandMap);
            if (bands != null) {
                capacitorEntries.add(new ValueEntry(3, bands));
            }
            String dots = bands(value, secondaryBands.firstBandMap, secondaryBands.secondBandMap, secondaryBands.thirdBandMap);
            if (dots != null) {
                capacitorEntries.add(new ValueEntry(4, dots));
            }
        }
    }

    /** The code of value as its first n digits and the power of ten after them, or null. */
    private static String code(BigDecimal value, int n, int lowestPower) {
        // The power is the count of integer digits minus n, taken from the stripped value: 4700
        // strips to 47 × 10^2, with precision 2 and scale -2, so power = 2 - (-2) - 2 = 2.
        int power = value.stripTrailingZeros().precision() - value.stripTrailingZeros().scale() - n;
        BigDecimal digits = value.movePointLeft(power).stripTrailingZeros();
        // Rejects zero and negative values, powers outside lowestPower to 9, and values with more
        // than n significant digits; for example, 4701 leaves 47.01, whose scale is 2.
        if (value.signum() <= 0 || power < lowestPower || power > 9 || digits.scale() > 0) {
            return null;
        }
        // Digits and power are joined as text, so a negative power gives, for example, "47-1" for
        // 4.7.
        return digits.toBigInteger() + "" + power;
    }

    /** The colour keys of value as two digit bands and a multiplier band, ';'-joined, or null. */
    private static String bands(BigDecimal value, HashMap first, HashMap second, HashMap multiplier) {
        // Powers down to -2 are allowed here, so 4.7 still gives "47-1".
        String code = code(value, 2, -2);
        if (code == null) {
            return null;
        }
        Object firstKey = keyFor(first, code.charAt(0) - '0');
        Object secondKey = keyFor(second, code.charAt(1) - '0');
        // The first two characters are the digits; the rest, which may carry a minus sign, is the
        // multiplier power.
        Object multiplierKey = keyFor(multiplier, Integer.parseInt(code.substring(2)));
        // Any digit or power missing from its table makes the whole result null.
        return firstKey == null || secondKey == null || multiplierKey == null ? null
                : firstKey + ";" + secondKey + ";" + multiplierKey;
    }

    private static Object keyFor(HashMap map, int value) {
        // A reverse lookup by value: it returns the first match in HashMap order, so with
        // duplicate values the winning key is not fixed, and it returns null when nothing matches.
        for (Map.Entry entry : (Iterable<Map.Entry>) map.entrySet()) {
            if (((Number) entry.getValue()).intValue() == value) {
                return entry.getKey();
            }
        }
        return null;
    }

    /** Appends key to the text of the view and gives back the whole text. */
    private String append(int viewId, String key) {
        TextView view = findViewById(viewId);
        view.setText(view.getText().toString() + key);
        // The text is read back after setting it, so the caller gets what the view now holds.
        return view.getText().toString();
    }

    private void showBands(CapacitorBands bands) {
        TextView value = findViewById(R.id.result_text);
        // The bands' mode picks which display routine formats the selected colours.
        if (bands.mode == 0) {
            bands.displayValue(bands.selected, value);
        } else {
            bands.displayValueAlt(bands.selected, value);
        }
    }

    /** The clear button: the calculator's own reset. */
    public void clear() {
        // Each calculator type has its own reset; ValueEditor's is populateSets.
        if (calculator instanceof SmdValueCalculator) {
            ((SmdValueCalculator) calculator).reset();
        } else if (calculator instanceof CapacitorCalculator) {
            ((CapacitorCalculator) calculator).clearInput();
        } else if (calculator instanceof ResistorColorCalculator) {
            ResistorColorCalculator.reset((ResistorColorCalculator) calculator);
        } else if (calculator instanceof ColorIndicator) {
            ColorIndicator.reset(indicator);
        } else if (calculator instanceof CapacitorBands) {
            CapacitorBands.reset((CapacitorBands) calculator);
        } else if (calculator instanceof CalcHelper) {
            ((CalcHelper) calculator).clearDisplay();
        } else if (calculator instanceof RlcConverter) {
            ((RlcConverter) calculator).reset();
        } else {
            ((ValueEditor) calculator).populateSets();
        }
    }

    /** The undo button of the colour screens: takes the last colour back. */
    public void undo() {
        if (calculator instanceof ResistorColorCalculator) {
            ResistorColorCalculator resistor = (ResistorColorCalculator) calculator;
            // An empty selection has nothing to take back, which also keeps the index below from
            // going to -1.
            if (resistor.selected.isEmpty()) {
                return;
            }
            resistor.selected.remove(resistor.selected.size() - 1);
            // After the removal, size() is the index of the band just freed, which gets the
            // theme's default band colour.
            resistor.bandDrawables[resistor.selected.size()].setTint(ColorResolver.resolveColor(context, R.attr.color_default_band));
            resistor.updateIndicators(false);
            ResistorColorCalculator.selectColor(resistor, "");
            resistor.showResult();
        } else if (calculator instanceof ColorIndicator) {
            if (indicator.selections.isEmpty()) {
                return;
            }
            // The slot tints are updated while the last selection is still in the list, before it
            // is removed.
            indicator.updateSlotTints(false);
            indicator.selections.remove(indicator.selections.size() - 1);
            indicator.ringDrawables[indicator.selections.size()].setTint(ColorResolver.resolveColor(context, R.attr.color_default_ring));
            indicator.updateAllowedKeys();
            indicator.updateDisplay();
        } else if (calculator instanceof CapacitorBands) {
            CapacitorBands bands = (CapacitorBands) calculator;
            if (bands.selected.isEmpty()) {
                return;
            }
            // As with the rings, tintSelection runs before the last colour is removed.
            bands.tintSelection(false);
            bands.selected.remove(bands.selected.size() - 1);
            bands.dotDrawables[bands.selected.size()].setTint(ColorResolver.resolveColor(context, R.attr.color_default_cap));
            bands.refresh();
            showBands(bands);
        }
    }

    public void showExitDialog() {
        // The dialog is kept in exitDialog; its buttons go to AdDialogClickListener with 1 for yes
        // and 0 for no.
        exitDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.exit_title)
                .setPositiveButton(R.string.exit_yes, new AdDialogClickListener(this, 1))
                .setNegativeButton(R.string.exit_no, new AdDialogClickListener(this, 0))
                .show();
    }

    public void logEvent(String event) {
        Log.i("smdcpnts", event);
    }

    public static void handleAdClick(main activity) {
        activity.logEvent("ad clicked");
    }

    public static void handleDialogClick(main activity) {
        activity.finish();
    }

    /** A colour as the colour keys of the calculators write it: #RRGGBB, upper case. */
    public static String colorToHex(main activity, int color) {
        // Masks off alpha, then zero-pads to six upper-case hex digits: 0xFF00FF00 gives
        // "#00FF00", matching the button tags.
        return String.format("#%06X", color & 0xFFFFFF);
    }

    /** Maps the key of each button inside layout to the button's view id. */
    public static void collectViewIds(HashMap map, LinearLayout layout) {
        collectViewIds(map, (ViewGroup) layout);
    }

    private static void collectViewIds(HashMap map, ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button) {
                // A depth-first walk; a later button with the same key overwrites the id of an
                // earlier one.
                map.put(keyOf(child), child.getId());
            } else if (child instanceof ViewGroup) {
                collectViewIds(map, (ViewGroup) child);
            }
        }
    }

    /** Enables the keys of map whose key is one of the characters of keys, and disables the rest. */
    public static void enableKeys(main activity, String keys, HashMap map) {
        // split("") gives one string per character, so "12" gives "1" and "2"; only
        // single-character keys can be enabled through this overload.
        enableKeys(activity, new HashSet<>(Arrays.asList(keys.split(""))), map);
    }

    /** Enables the keys of map that are in keys, and disables the rest. */
    public static void enableKeys(main activity, HashSet keys, HashMap map) {
        // Each mapped key is set on its own, so every key ends either enabled or disabled.
        for (Map.Entry entry : (Iterable<Map.Entry>) map.entrySet()) {
            HashSet<Integer> id = new HashSet<>();
            id.add((Integer) entry.getValue());
            setViewsEnabled(activity, keys.contains(entry.getKey()), id);
        }
    }

    /** A disabled key is dimmed and takes no taps. */
    public static void setViewsEnabled(main activity, boolean enabled, HashSet ids) {
        for (Object id : ids) {
            View view = activity.findViewById((Integer) id);
            // Dimmed to 30% opacity, and no longer clickable.
            view.setAlpha(enabled ? 1.0f : 0.3f);
            view.setClickable(enabled);
        }
    }

    /**
     * Writes value, given in units of 10^unitScale of the screen's unit, with the SI prefix that
     * keeps it from 1 to 999 (or below 1 at that smallest unit) and the unit: 4700 on a resistor screen gives "4.7 kΩ", 47000 on a
     * capacitor screen (pF) gives "47 nF".
     */
    public static String formatValue(main activity, double value) {
        // new BigDecimal(double) holds the exact binary value, so rounding to 6 significant digits
        // drops that noise before scaling by 10^unitScale; 47000 at scale -12 becomes 4.7E-8.
        BigDecimal number = new BigDecimal(value).round(new MathContext(6)).movePointRight(activity.unitScale);
        int power = activity.unitScale;
        // Climbs in steps of 3 while the value reaches 10^(power + 3): 4.7E-8 passes 10^-9 but not
        // 10^-6, so power stops at -9. Values under 10^unitScale keep the smallest prefix, and
        // power never passes 9.
        while (power < 9 && number.abs().compareTo(BigDecimal.ONE.movePointRight(power + 3)) >= 0) {
            power += 3;
        }
        // (-9 + 12) / 3 = 1 picks "n"; power 0 picks the space, which trim turns into no prefix.
        String prefix = PREFIXES.substring((power + 12) / 3, (power + 12) / 3 + 1).trim();
        // Scales down by the chosen power and keeps 4 significant digits: 4.7E-8 moved by -9 is
        // 47, written "47 nF".
        return number.movePointLeft(power).round(new MathContext(4)).stripTrailingZeros().toPlainString()
                + " " + prefix + activity.unitSuffix;
    }

    public static ArrayList splitColors(String value) {
        // ';' is the separator that bands places between colour keys.
        return new ArrayList<>(Arrays.asList(value.split(";")));
    }

    public void refreshLayout(LinearLayout layout) {
        // requestLayout recomputes sizes; invalidate redraws.
        layout.requestLayout();
        layout.invalidate();
    }
}
