/*
 * Decodes capacitor markings typed on an on-screen keypad into a capacitance shown in the
 * activity. It also holds state for reading asset streams and passing results to an executor. The
 * activity constructor fills three lookup tables, derives letter key sets from them and collects
 * keypad views. handleInput then reads each partial marking and enables only the keys valid for
 * the next character. Once the marking is complete, it computes picofarads with BigDecimal and
 * formats them through formatCapacitance. The second constructor reuses the same fields for an
 * executor, a CompressionListener, a File and an SDK-specific constant. So each method works only
 * on the kind of instance whose fields it casts.
 */
package app.capacitor;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Build;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidsoft.smdcpnts.R;
import com.androidsoft.smdcpnts.main;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Executor;
import androidx.profileinstaller.CompressionListener;
import androidx.profileinstaller.ProfileSupport;
import androidx.profileinstaller.ResultNotifier;

public final class CapacitorCalculator {
    /**
     * Activity form holds the tolerance letters as one string for enabling keys; asset form holds
     * the CompressionListener.
     */
    public final Object listener;
    public Object digitValues;
    /**
     * Letter keys of the EIA table joined by spaces, in HashMap iteration order rather than
     * alphabetical order.
     */
    public final String valueCodes;
    /**
     * The owning activity; the asset constructor leaves it null, so the display methods need an
     * instance from the activity constructor.
     */
    public Object activity;
    /**
     * Activity form holds the letter to significant-figure map; asset form holds the
     * ProfileSupport version constant for the running SDK, or null.
     */
    public final Object letterValues;
    /**
     * Activity form holds keypad views collected from the keyboard layout; asset form holds the
     * Executor used by dispatchResult.
     */
    public final Object cache;
    /**
     * Activity form holds the tolerance letter to text map; asset form holds a File.
     */
    public final Serializable toleranceMap;

    public CapacitorCalculator(main activity) {
        main mainActivity = activity;
        this.activity = mainActivity;
        int i = main.logLevel;
        activity.logEvent("SMDcapacitorKeramical");
        mainActivity.onHomeScreen = false;

        // EIA-198 letter codes and their significant figures
        this.letterValues = new HashMap<>();
        HashMap objLetters = (HashMap) this.letterValues;

        objLetters.put("A", 1.0f);
        objLetters.put("B", 1.1f);
        objLetters.put("C", 1.2f);
        objLetters.put("D", 1.3f);
        objLetters.put("E", 1.5f);
        objLetters.put("F", 1.6f);
        objLetters.put("G", 1.8f);
        objLetters.put("H", 2f);
        objLetters.put("J", 2.2f);
        objLetters.put("K", 2.4f);
        // Lower-case keys carry in-between values such as 2.5 and 3.5; lookups are case-sensitive,
        // so a and A are separate codes.
        objLetters.put("a", 2.5f);
        objLetters.put("L", 2.7f);
        objLetters.put("M", 3.0f);
        objLetters.put("N", 3.3f);
        objLetters.put("b", 3.5f);
        objLetters.put("P", 3.6f);
        objLetters.put("Q", 3.9f);
        objLetters.put("d", 4.0f);
        objLetters.put("R", 4.3f);
        objLetters.put("e", 4.5f);
        objLetters.put("S", 4.7f);
        objLetters.put("f", 5.0f);
        objLetters.put("T", 5.1f);
        objLetters.put("U", 5.6f);
        objLetters.put("m", 6.0f);
        objLetters.put("V", 6.2f);
        objLetters.put("W", 6.8f);
        objLetters.put("n", 7.0f);
        objLetters.put("X", 7.5f);
        objLetters.put("t", 8.0f);
        objLetters.put("Y", 8.2f);
        objLetters.put("y", 9.0f);
        objLetters.put("Z", 9.1f);

        // Multiplier digit to power of ten
        this.digitValues = new HashMap<>();
        HashMap objDigits = (HashMap) this.digitValues;

        // Digits 0 to 8 give 10 raised to the digit; for example J3 gives 2.2 × 1000 = 2200 pF.
        objDigits.put("0", 1f);
        objDigits.put("1", 1e+1f);
        objDigits.put("2", 1e+2f);
        objDigits.put("3", 1e+3f);
        objDigits.put("4", 1e+4f);
        objDigits.put("5", 1e+5f);
        objDigits.put("6", 1e+6f);
        objDigits.put("7", 1e+7f);
        objDigits.put("8", 1e+8f);
        // Digit 9 means one tenth, not 10^9: J9 gives 2.2 × 0.1 = 0.22 pF.
        objDigits.put("9", 1e-1f);

        // Tolerance letters shown after the value in three-digit mode; Z is the one asymmetric
        // range.
        this.toleranceMap = new HashMap<>();
        HashMap objTolerances = (HashMap) this.toleranceMap;

        objTolerances.put("B", "0.1%");
        objTolerances.put("C", "0.25%");
        objTolerances.put("D", "0.5%");
        objTolerances.put("F", "1%");
        objTolerances.put("G", "2%");
        objTolerances.put("J", "5%");
        objTolerances.put("K", "10%");
        objTolerances.put("M", "20%");
        objTolerances.put("Z", "+80%/-20%");

        // keySet().toString() gives a form like [A, B, C]; stripping commas and brackets leaves A
        // B C, which clearInput enables together with the digits.
        this.valueCodes = ((HashMap) letterValues).keySet().toString().replace(",", "").replace("[", "").replace("]", "");
        // Same derivation for the tolerance letters, which handleInput enables after a complete
        // three-digit code.
        this.listener = ((HashMap) toleranceMap).keySet().toString().replace(",", "").replace("[", "").replace("]", "");
        HashMap keypadCache = new HashMap<>();
        this.cache = keypadCache;
        // Views are collected and the display is reset only when the keyboard layout exists;
        // otherwise the keypad cache stays empty.
        LinearLayout keyboardContainer = (LinearLayout) mainActivity.findViewById(R.id.keyboard);

        if (keyboardContainer != null) {
            main.collectViewIds(keypadCache, keyboardContainer);
            clearInput();
        }
    }

    /**
     * Builds the asset form: no activity or lookup tables are set, and eiaMode is forced to false.
     */
    public CapacitorCalculator(AssetManager assets, Executor direct, CompressionListener reporter, String valueCodes, File file) {
        eiaMode = false;
        this.cache = direct;
        this.listener = reporter;
        this.valueCodes = valueCodes;
        this.toleranceMap = file;
        // Profile format bytes by SDK level
        if (Build.VERSION.SDK_INT >= 24 && Build.VERSION.SDK_INT <= 34) {
            switch (Build.VERSION.SDK_INT) {
                // Neighbouring SDK levels share a format: 24–25 use N, 28–30 use P and 31–34 use
                // S, while 26 and 27 each have their own.
                case 24:
                case 25:
                    this.letterValues = ProfileSupport.VERSION_N;
                    return;
                case 26:
                    this.letterValues = ProfileSupport.VERSION_O;
                    return;
                case 27:
                    this.letterValues = ProfileSupport.VERSION_O_MR1;
                    return;
                case 28:
                case 29:
                case 30:
                    this.letterValues = ProfileSupport.VERSION_P;
                    return;
                case 31:
                case 32:
                case 33:
                case 34:
                    this.letterValues = ProfileSupport.VERSION_S;
                    return;
                default:
                    this.letterValues = null;
                    return;
            }
        } else {
            this.letterValues = null;
        }
    }

    /**
     * When true, handleInput expects a letter followed by a digit; when false, it expects two
     * digits, a multiplier digit and an optional tolerance letter.
     */
    public boolean eiaMode;

    /**
     * Resets input: enables every letter key plus the ten digits, logs the previous result when
     * the scale label holds one, then blanks the input line and restores the default scale text.
     */
    public void clearInput() {
        main activity = (main) this.activity;
        main.enableKeys(activity, new StringBuilder().append(this.valueCodes).append("0123456789").toString(), (HashMap) this.cache);
        String label = ((TextView) activity.findViewById(R.id.label_scale)).getText().toString();
        String defaultBase = activity.getString(R.string.txt_default_base);

        // Logs only a real result, as line = value, so an untouched display is not recorded.
        if (!label.equals(defaultBase)) {
            activity.logEvent(((Object) ((TextView) activity.findViewById(R.id.label_line)).getText()) + " = " +
                    label);
        }
        ((TextView) activity.findViewById(R.id.label_line)).setText("");
        ((TextView) activity.findViewById(R.id.label_scale)).setText(activity.getString(R.string.txt_default_base));
    }

    /**
     * Turns a picofarad string into text using the largest unit whose value is at least 1. Returns
     * empty for the default label text, for empty input and for zero.
     */
    public String formatCapacitance(String value) {
        main activity = (main) this.activity;
        String defaultBase = activity.getString(R.string.txt_default_base);

        if (value.equals(defaultBase)) {
            return "";
        }

        if (value.isEmpty()) {
            return "";
        }

        // The pattern #.## keeps at most two decimals and drops trailing zeros, so 4700 pF becomes
        // 4.7 nF; the decimal separator follows the default locale.
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        // Non-numeric text throws NumberFormatException; handleInput passes BigDecimal strings
        // here.
        float capacitance = Float.parseFloat(value);
        // 1 mF is 1e9 pF, and each later branch divides by a smaller power of ten. For example,
        // 470000 pF gives 0.00047 mF, then 0.47 µF, then 470 nF.
        float capacitanceInMillifarad = capacitance / 1.0E9f;

        if ((double)capacitanceInMillifarad >= 1.0) {
            return decimalFormat.format(capacitanceInMillifarad).concat(" mF");
        }

        float capacitanceInMicrofarad = capacitance / 1000000.0f;

        if ((double)capacitanceInMicrofarad >= 1.0) {
            return decimalFormat.format(capacitanceInMicrofarad).concat(" \u00b5F");
        }

        float capacitanceInNanofarad = capacitance / 1000.0f;

        if ((double)capacitanceInNanofarad >= 1.0) {
            return decimalFormat.format(capacitanceInNanofarad).concat(" nF");
        }

        // Below 1 pF, text with more than two digits after the point is cut to five characters:
        // 0.123456 becomes 0.123 pF, while 0.22 stays whole.
        if (capacitance < 1.0f &&
                (String.valueOf(capacitance).length() - String.valueOf(capacitance).indexOf(".")) > 3) {
            return String.valueOf(capacitance).substring(0, 5).concat(" pF");
        }

        // Values from 1 to 999 pF print through Float.toString, so 47 shows as 47.0 pF.
        if (capacitance != 0.0f) {
            return String.valueOf(capacitance).concat(" pF");
        }

        return "";
    }

    /**
     * Opens an asset through its file descriptor, which needs the asset form, since listener must
     * be a CompressionListener. On FileNotFoundException it returns null, so callers must check
     * for null; other IOExceptions propagate.
     */
    public FileInputStream openAssetStream(AssetManager assetMgr, String fileName) throws IOException {
        try {
            AssetFileDescriptor fd = assetMgr.openFd(fileName);
            return fd.createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            // An asset stored compressed cannot be opened as a descriptor; only a message naming
            // that case triggers onCompressedFile.
            if (message != null && message.contains("compressed")) {
                ((CompressionListener) this.listener).onCompressedFile();
            }
            return null;
        }
    }

    /**
     * Decodes the marking typed so far and, after each character, enables only the keys that may
     * come next. Null input is ignored and empty input resets the display.
     */
    public void handleInput(String marking) {
        HashMap keypadCache = (HashMap) this.cache;
        main activity = (main) this.activity;

        if (marking != null) {
            if (!marking.isEmpty()) {
                // EIA-198: letter for significant figures, digit for multiplier
                if (this.eiaMode) {
                    // A complete EIA code is one letter then one digit; once decoded, all keys are
                    // disabled. Both characters must be keys of the tables, or the unboxing fails.
                    if (marking.length() == 2) {
                        main.enableKeys(activity, "", keypadCache);
                        float prefixValue = ((Float) ((HashMap) this.letterValues)
                                .get(marking.substring(0, 1))).floatValue();
                        float numberValue = ((Float) ((HashMap) this.digitValues)
                                .get(marking.substring(1))).floatValue();
                        // new BigDecimal(float) keeps the float's exact binary value, so the
                        // string carries extra digits that the float parse in formatCapacitance
                        // rounds away.
                        String capacitance = new BigDecimal(prefixValue)
                                .multiply(new BigDecimal(numberValue))
                                .toString();
                        TextView displayText = (TextView) activity.findViewById(R.id.label_scale);
                        displayText.setText(
                                activity.getString(R.string.txt_text_signal_base) + " EIA198 "
                                        + formatCapacitance(capacitance));
                        return;
                    }
                    // After the letter, only a multiplier digit may follow.
                    main.enableKeys(activity, "0123456789", keypadCache);
                    return;
                }

                // Two significant digits, a power-of-ten digit and an optional tolerance letter
                if (marking.length() > 2) {
                    float base = Float.parseFloat(marking.substring(0, 2));
                    float exponent = Float.parseFloat(marking.substring(2, 3));
                    // Third digits 8 and 9 mark the multipliers 0.01 and 0.1 of values below 10 pF.
                    double multiplier = Math.pow(10.0, exponent > 7 ? exponent - 10 : exponent);
                    String capacitance = new BigDecimal(base)
                            .multiply(new BigDecimal(multiplier)).toString();
                    String displayText;

                    // With three characters, the value is shown and the tolerance letters are
                    // enabled. A fourth character appends its tolerance and disables all keys, so
                    // 474K shows 470 nF ±10%.
                    if (marking.length() < 4) {
                        displayText = activity.getString(R.string.txt_text_signal_base) + " "
                                + formatCapacitance(capacitance);
                        main.enableKeys(activity, (String) this.listener, keypadCache);
                    } else {
                        String weatherCode = marking.substring(3, 4);
                        displayText = String.format(Locale.ENGLISH, "%s %s \u00b1%s",
                                activity.getString(R.string.txt_text_signal_base),
                                formatCapacitance(capacitance),
                                ((HashMap) this.toleranceMap).get(weatherCode));
                        main.enableKeys(activity, "", keypadCache);
                    }

                    ((TextView) activity.findViewById(R.id.label_scale)).setText(displayText);
                    return;
                }

                // With one or two characters so far, only digits may follow.
                main.enableKeys(activity, "0123456789", keypadCache);
            } else {
                clearInput();
            }
        }
    }

    /**
     * Needs the asset form, where cache holds the Executor; the notifier is built with the code, a
     * fixed 0, this instance and the result.
     */
    public void dispatchResult(int requestCode, Serializable result) {
        ((Executor) this.cache).execute(new ResultNotifier(requestCode, 0, this, result));
    }
}
