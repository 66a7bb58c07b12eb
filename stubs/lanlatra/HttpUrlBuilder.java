// Stand-in for okhttp's HttpUrl.Builder (parse and build of http/https URLs).
package lanlatra;

import java.net.IDN;
import java.net.URI;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HttpUrlBuilder {
    private static final Pattern URL = Pattern.compile("(?i)(https?):[/\\\\]*([^/\\\\?#]*)([^?#]*)(?:\\?([^#]*))?(?:#(.*))?", Pattern.DOTALL);
    private static final Pattern HOST_PORT = Pattern.compile("(?:\\[([0-9a-fA-F:.]+)\\]|([^:\\[\\]]+))(?::([0-9]{1,5}))?");
    private String scheme, username = "", password = "", host, encodedPath = "/", query, fragment;
    private int port = -1;

    public HttpUrlBuilder parse(HttpUrl base, String input) {
        String s = input.trim();
        Matcher m = URL.matcher(s);
        if (!m.matches()) {
            if (base == null || s.matches("(?s)[a-zA-Z][a-zA-Z0-9+.-]*:.*")) throw new IllegalArgumentException("Invalid URL: " + input);
            m = URL.matcher(URI.create(base.toString()).resolve(s).toString());
            if (!m.matches()) throw new IllegalArgumentException("Invalid URL: " + input);
        }
        String authority = m.group(2);
        int at = authority.lastIndexOf('@');
        if (at >= 0) {
            String[] user = authority.substring(0, at).split(":", 2);
            username = user[0];
            password = user.length > 1 ? user[1] : "";
        }
        Matcher hp = HOST_PORT.matcher(authority.substring(at + 1));
        if (!hp.matches()) throw new IllegalArgumentException("Invalid URL host: " + input);
        String h = hp.group(1) != null ? hp.group(1) : IDN.toASCII(hp.group(2));
        for (char c : h.toCharArray()) {
            if (c <= ' ' || c >= 0x7f || "#%/?@\\".indexOf(c) >= 0) throw new IllegalArgumentException("Invalid URL host: " + input);
        }
        port = hp.group(3) == null ? -1 : Integer.parseInt(hp.group(3));
        if (port == 0 || port > 65535) throw new IllegalArgumentException("Invalid URL port: " + hp.group(3));
        scheme = m.group(1).toLowerCase(Locale.US);
        host = h.toLowerCase(Locale.US);
        // Backslashes aside, the path stays as typed; okhttp also resolves dot segments and
        // percent-encodes it.
        String path = m.group(3).replace('\\', '/');
        encodedPath = path.isEmpty() ? "/" : path;
        // Query and fragment stay raw, where okhttp canonicalizes their encoding.
        query = m.group(4);
        fragment = m.group(5);
        return this;
    }

    public HttpUrl build() {
        if (scheme == null) throw new IllegalStateException("scheme == null");
        return new HttpUrl(scheme, username, password, host, port != -1 ? port : HttpUrl.defaultPort(scheme), encodedPath, query, fragment);
    }
}
