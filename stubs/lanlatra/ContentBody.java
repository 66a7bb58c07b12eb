// Stand-in for okhttp's ResponseBody.
package lanlatra;

import stream.SourceReader;

public abstract class ContentBody {
    public abstract long contentLength();

    public abstract ContentType parseMediaType();

    public abstract SourceReader getSource();
}
