/*
 * Converts a number typed on a keypad with a unit letter (ohm sign, H or F) and an optional metric
 * prefix into a list of the same value under neighbouring prefixes, while limiting which keys the
 * keypad offers as the text grows. The constructor maps each button's text to its view id and
 * enables the digit keys only. convert takes the whole input text each call, rebuilds pendingText,
 * the characters allowed next, hands it to main.enableKeys and writes its output to the unitLabel
 * view. reset clears the input view and calls convert with empty text; the prefix scales come from
 * PrefixEntry lists built inside convert.
 */
package app.converter;

import android.widget.TextView;

import app.tables.IndicatorTable;

import com.androidsoft.smdcpnts.R;
import com.androidsoft.smdcpnts.main;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class RlcConverter
{
    /**
     * Keypad text to button view id, passed with pendingText to main.enableKeys.
     */
    public final HashMap<String, Integer> keypadIcons;
    public final main activity;
    /**
     * All prefix letters; their order matters, since convert treats indices below 3 as the
     * small-prefix group.
     */
    public final String prefixes;
    /**
     * Unit letters: ohm sign, H and F.
     */
    public final String hzSymbols;
    public final String digits;
    /**
     * Prefix letters still on offer; this class only sets it to prefixes, and convert appends it
     * to pendingText as one block.
     */
    public String prefixSymbols;
    /**
     * Unit letters still on offer; the conversion step in convert runs only when this is empty,
     * and the shown code only ever sets it to hzSymbols.
     */
    public String unitSymbol;
    /**
     * Characters the keypad currently allows; it starts as digits, so the first key must be a
     * number.
     */
    public String pendingText;

    /**
     * Create all converter parts here.
     *
     */
    public RlcConverter(main act) {
        this.keypadIcons = new HashMap<>();
        this.activity = act;
        this.prefixes = "pn\u00b5KMG";
        this.hzSymbols = act.getString(
                R.string.ohm_sign) + "HF";
        this.digits = "0123456789";
        this.prefixSymbols = prefixes;
        this.unitSymbol = hzSymbols;
        this.pendingText = digits;

        act.logEvent("RLCconverter");
        act.onHomeScreen = false;

        // Keys are the texts the buttons enter, as the direct puts for n and G show; putPair takes
        // two id and text pairs at a time.
        IndicatorTable.putPair(R.id.rlc_ohm, keypadIcons, act.getString(
                R.string.ohm_sign), R.id.rlc_h, "H");
        IndicatorTable.putPair(R.id.rlc_f, keypadIcons, "F", R.id.rlc_p, "p");
        keypadIcons.put("n", R.id.rlc_n);
        IndicatorTable.putPair(R.id.rlc_micro, keypadIcons, act.getString(
                R.string.micro_sign), R.id.rlc_0, "0");
        IndicatorTable.putPair(R.id.rlc_dot, keypadIcons, ".", R.id.rlc_1, "1");
        IndicatorTable.putPair(R.id.rlc_2, keypadIcons, "2", R.id.rlc_3, "3");
        IndicatorTable.putPair(R.id.rlc_4, keypadIcons, "4", R.id.rlc_5, "5");
        IndicatorTable.putPair(R.id.rlc_6, keypadIcons, "6", R.id.rlc_7, "7");
        IndicatorTable.putPair(R.id.rlc_8, keypadIcons, "8", R.id.rlc_9, "9");
        IndicatorTable.putPair(R.id.rlc_k, keypadIcons, "K", R.id.rlc_m, "M");
        keypadIcons.put("G", R.id.rlc_g);
        main.enableKeys(act, pendingText, keypadIcons);
    }

    /**
     * Reset the input state and refresh the converter output.
     *
     */
    public final void reset() {
        prefixSymbols = prefixes;
        unitSymbol = hzSymbols;
        pendingText = digits;
        // Clearing the view and passing its now-empty text to convert re-enables digits only and
        // shows the default R.string.largs text.
        TextView result = activity.findViewById(R.id.rightrlc);
        result.setText("");
        convert(result.getText().toString());
    }

    /**
     * Run the selected conversion and update the result view.
     *
     * @param inputString the raw input text
     */
    public final void convert(final String inputString) {
        main act = this.activity;
        // Default output; it stays when the input is empty or the conversion step does not run.
        String output = act.getResources().getString(
                R.string.largs);
        StringBuilder sb = new StringBuilder(output);
        final Locale locale = Locale.getDefault();
        final DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);
        // Groups thousands with an apostrophe and keeps up to 15 fraction digits, with the decimal
        // separator of the default locale; 4700 shows as 4'700.
        symbols.setGroupingSeparator('\'');
        final Format formatter = new DecimalFormat("#,###.###############",
                symbols);
        HashMap<String, Integer> keypadIcons = this.keypadIcons;
        String digits = this.digits;
        if (inputString.isEmpty()) {
            pendingText = digits;
            main.enableKeys(act, digits, keypadIcons);
        } else {
            // A number without a dot allows a dot next; once a dot is present the set falls back
            // to digits, unless the text contains the whole prefix or unit string as a substring.
            if (!inputString.contains(".") &&
                    !unitSymbol.isEmpty() &&
                    !prefixSymbols.isEmpty()) {
                pendingText = digits + ".";
            } else if (!inputString.contains(prefixSymbols) &&
                    !inputString.contains(unitSymbol)) {
                pendingText = digits;
            }
            // Prefix and unit letters are added only when the text does not end with a dot.
            // Example: "4" allows digits, dot, prefixes and units; "4." allows digits only; "4.7"
            // allows digits, prefixes and units.
            if (!inputString.contains(prefixSymbols) &&
                    !pendingText.contains(prefixSymbols) &&
                    (inputString.lastIndexOf(".") != inputString.
                            length() - 1)) {
                pendingText = pendingText + prefixSymbols;
            }
            if (!inputString.contains(unitSymbol) &&
                    !pendingText.contains(unitSymbol) &&
                    (inputString.lastIndexOf(".") != inputString.
                            length() - 1)) {
                pendingText = pendingText + unitSymbol;
            }
            main.enableKeys(act, pendingText, keypadIcons);
            if (unitSymbol.isEmpty()) {
                String prefixes = this.prefixes;
                List<PrefixEntry> prefixesConverted =
                        new ArrayList<>();
                String unitOfInput;
                String prefixOfInput;
                String numberString;
                // The text is parsed from its end: the last character is the unit and the one
                // before it an optional prefix.
                unitOfInput = inputString.substring(
                        inputString.length() - 1);
                // Example: "4.7KΩ" gives unit Ω, prefix K and number "4.7"; "10F" gives no prefix
                // and number "10".
                if (!prefixes.contains(inputString.substring(
                        inputString.length() - 2,
                        inputString.length() - 1))) {
                    // No prefix entered
                    prefixOfInput = "";
                    numberString = inputString.substring(0,
                            inputString.length() - 1);
                } else {
                    prefixOfInput = inputString.substring(
                            inputString.length() - 2,
                            inputString.length() - 1);
                    numberString = inputString.substring(0,
                            inputString.length() - 2);
                }
                // Prefixes p, n and µ, and no prefix (indexOf("") is 0), get the list p to K; K, M
                // and G get the list µ to G, so the input prefix is always in its own list.
                if (prefixes.indexOf(prefixOfInput) < 3) {
                    prefixesConverted.add(
                            new PrefixEntry(new BigDecimal("1000000000000"), "p"));
                    prefixesConverted.add(
                            new PrefixEntry(new BigDecimal("1000000000"), "n"));
                    prefixesConverted.add(
                            new PrefixEntry(new BigDecimal("1000000"), act.getString(
                                    R.string.micro_sign)));
                    prefixesConverted.add(new PrefixEntry(new BigDecimal("1"), ""));
                    prefixesConverted.add(new PrefixEntry(new BigDecimal(".001"), "K"));
                } else {
                    prefixesConverted.add(
                            new PrefixEntry(new BigDecimal("1000000"), act.getString(
                                    R.string.micro_sign)));
                    prefixesConverted.add(
                            new PrefixEntry(new BigDecimal("1"), ""));
                    prefixesConverted.add(
                            new PrefixEntry(new BigDecimal(".001"), "K"));
                    prefixesConverted.add(
                            new PrefixEntry(new BigDecimal(".000001"), "M"));
                    prefixesConverted.add(
                            new PrefixEntry(new BigDecimal(".000000001"), "G"));
                }
                HashMap<String, BigDecimal> prefixesMultipliers = new HashMap<>();
                for (final PrefixEntry prefix : prefixesConverted) {
                    prefixesMultipliers.put(prefix.symbol, prefix.scale);
                }
                // new BigDecimal throws NumberFormatException on text it cannot parse, such as a
                // lone dot.
                BigDecimal toConvert = new BigDecimal(numberString);
                sb = new StringBuilder();
                // Each line is value × target scale ÷ input scale, rounded to 16 significant
                // digits by DECIMAL64. Example with "4.7K": 4.7 × 1 ÷ 0.001 = 4700 for no prefix,
                // and 4.7 × 0.000001 ÷ 0.001 = 0.0047 for M.
                for (final PrefixEntry prefix : prefixesConverted) {
                    final String targetPrefix = prefix.symbol;
                    // The line for the prefix that was typed is wrapped in >> and <<.
                    if (targetPrefix.equals(prefixOfInput)) {
                        sb.append(">> ");
                    }
                    sb.append(formatter.format(toConvert.multiply(prefix.scale)
                            .divide(prefixesMultipliers.get(prefixOfInput),
                                    MathContext.DECIMAL64)));
                    sb.append(" ");
                    sb.append(targetPrefix);
                    sb.append(unitOfInput);
                    if (targetPrefix.equals(prefixOfInput)) {
                        sb.append(" <<");
                        sb.append("\n\n");
                    } else {
                        // PrefixEntry does not override equals, so this compares with the last
                        // list object itself; every line but the last is followed by a blank line,
                        // and the marked line always is.
                        if (!prefix.equals(prefixesConverted.get(
                                prefixesConverted.size() - 1))) {
                            sb.append("\n\n");
                        }
                    }
                }
            }
        }
        ((TextView) act.findViewById(
                R.id.unitLabel)).setText(sb.toString());
    }
}
