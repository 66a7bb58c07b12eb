/*
 * Static helpers that fill maps and finish strings for other classes, with no state of their own.
 * Colour keys come from resolving a theme attribute and writing the result with main.colorToHex,
 * so they use the same #RRGGBB text as the colour buttons' tags.
 */
package app.tables;

import android.content.Context;

import app.colors.ColorResolver;

import com.androidsoft.smdcpnts.main;

import java.util.HashMap;

public final class IndicatorTable {

    /** Maps the theme colour of attr, as main.colorToHex writes it, to value. */
    public static void putColorKey(Context context, int attr, main activity, HashMap map, int value) {
        // The resolved colour goes through colorToHex, so a theme colour and a button tag of the
        // same colour give equal keys.
        map.put(main.colorToHex(activity, ColorResolver.resolveColor(context, attr)), value);
    }

    public static <V> void putPair(V first, HashMap<String, V> map, String firstKey, V second, String secondKey) {
        map.put(firstKey, first);
        map.put(secondKey, second);
    }

    public static StringBuilder builderOf(String initial, String text) {
        return CodeUtils.newStringBuilder(initial).append(text);
    }

    /**
     * Appends the number and then the end character; for example, swipeEdge 1 with '}' adds "1}"
     * before the text is returned.
     */
    public static String finishString(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
