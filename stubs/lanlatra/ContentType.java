// Stand-in for okhttp's MediaType.
package lanlatra;

import java.util.regex.Pattern;

public final class ContentType {
    public static final String TOKEN = "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)";
    public static final Pattern typePattern = Pattern.compile(TOKEN + "/" + TOKEN);

    public final String mediaType;
    public final String type;
    public final String subtype;
    public final String[] parameterNamesAndValues;

    public ContentType(String mediaType, String type, String subtype, String[] parameterNamesAndValues) {
        this.mediaType = mediaType;
        this.type = type;
        this.subtype = subtype;
        this.parameterNamesAndValues = parameterNamesAndValues;
    }

    public String parameter(String name) {
        for (int i = 0; i < parameterNamesAndValues.length; i += 2) {
            if (parameterNamesAndValues[i].equalsIgnoreCase(name)) return parameterNamesAndValues[i + 1];
        }
        return null;
    }

    /**
     * equals stays Object's here; okhttp's MediaType treats instances with equal mediaType strings
     * as equal.
     */
    @Override
    public String toString() {
        return mediaType;
    }
}
