// Stand-in for okhttp's HttpUrl (an http or https URL split into its parts).
package lanlatra;

public final class HttpUrl {
    public final String scheme;
    public final String username;
    public final String password;
    public final String host;
    public final int port;
    public final String encodedPath;
    public final String query;
    public final String fragment;

    HttpUrl(String scheme, String username, String password, String host, int port, String encodedPath, String query, String fragment) {
        this.scheme = scheme;
        this.username = username;
        this.password = password;
        this.host = host;
        this.port = port;
        this.encodedPath = encodedPath;
        this.query = query;
        this.fragment = fragment;
    }

    /**
     * Any scheme but https gives 80; okhttp gives 80 only for http and -1 otherwise.
     */
    public static int defaultPort(String scheme) {
        return scheme.equals("https") ? 443 : 80;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder(scheme).append("://");
        if (!username.isEmpty() || !password.isEmpty()) {
            b.append(username).append(password.isEmpty() ? "" : ":" + password).append('@');
        }
        b.append(host.indexOf(':') >= 0 ? "[" + host + "]" : host);
        if (port != defaultPort(scheme)) b.append(':').append(port);
        b.append(encodedPath);
        if (query != null) b.append('?').append(query);
        if (fragment != null) b.append('#').append(fragment);
        return b.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HttpUrl && o.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
