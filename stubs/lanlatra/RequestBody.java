// Stand-in for okhttp's RequestBody (bytes with a media type).
package lanlatra;

public class RequestBody {
    public final ContentType contentType;
    public final byte[] content;

    public RequestBody(ContentType contentType, byte[] content) {
        this.contentType = contentType;
        this.content = content;
    }

    public long contentLength() {
        return content.length;
    }
}
