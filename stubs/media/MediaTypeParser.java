// Stand-in for okhttp's MediaType parser (MediaType.get).
package media;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lanlatra.ContentType;

public final class MediaTypeParser {
    private static final Pattern PARAMETER =
            Pattern.compile(";\\s*(?:" + ContentType.TOKEN + "=(?:" + ContentType.TOKEN + "|\"([^\"]*)\"))?");

    public static ContentType parse(String s) {
        Matcher typeSubtype = ContentType.typePattern.matcher(s);
        if (!typeSubtype.lookingAt()) throw new IllegalArgumentException("No subtype found for: \"" + s + "\"");
        ArrayList<String> params = new ArrayList<>();
        Matcher parameter = PARAMETER.matcher(s);
        for (int i = typeSubtype.end(); i < s.length(); i = parameter.end()) {
            parameter.region(i, s.length());
            if (!parameter.lookingAt()) {
                throw new IllegalArgumentException("Parameter is not formatted correctly: \"" + s.substring(i) + "\" for: \"" + s + "\"");
            }
            String name = parameter.group(1);
            if (name == null) continue;
            String token = parameter.group(2);
            String value = token == null ? parameter.group(3)
                    : token.startsWith("'") && token.endsWith("'") && token.length() > 2 ? token.substring(1, token.length() - 1) : token;
            params.add(name);
            params.add(value);
        }
        return new ContentType(s, typeSubtype.group(1).toLowerCase(Locale.US), typeSubtype.group(2).toLowerCase(Locale.US),
                params.toArray(new String[0]));
    }
}
