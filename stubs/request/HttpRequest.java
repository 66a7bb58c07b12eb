// Stand-in for okhttp's Request.
package request;

import java.util.Map;

import lanlatra.HttpUrl;
import lanlatra.RequestBody;
import lanlatra.SettingsStore;

public final class HttpRequest {
    public final HttpUrl url;
    public final String method;
    public final SettingsStore headers;
    public final RequestBody body;
    public final Map<Object, Object> tags;

    public HttpRequest(HttpUrl url, String method, SettingsStore headers, RequestBody body, Map<Object, Object> tags) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.tags = tags;
    }

    public String header(String name) {
        return headers.get(name);
    }
}
