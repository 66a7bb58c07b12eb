// Stand-in for okhttp's internal Util (its GMT time zone).
package httputil;

import java.util.TimeZone;

public final class Bytes {
    public static final TimeZone gmtZone = TimeZone.getTimeZone("GMT");
}
