/*
 * Serves a response body whose length and byte source are fixed at construction, and derives its
 * media type from a stored string each time one is asked for.
 */
package app.network;

import lanlatra.ContentBody;
import lanlatra.ContentType;

import stream.BufferedSourceReader;
import stream.SourceReader;

import java.util.regex.Pattern;

import media.MediaTypeParser;

public final class HttpResponse extends ContentBody {
    public final String url;
    public final long contentLength;
    public final BufferedSourceReader source;

    public HttpResponse(String url, long contentLength, BufferedSourceReader source) {
        this.url = url;
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override
    public final long contentLength() {
        return this.contentLength;
    }

    @Override
    public final ContentType parseMediaType() {
        // Nothing is cached, so each call parses the string again. A null string skips parsing and
        // returns null, so callers must allow for a missing media type.
        ContentType mediaType = null;
        String value = this.url;
        if (value != null) {
            Pattern pattern = ContentType.typePattern;
            try {
                mediaType = MediaTypeParser.parse(value);
            } catch (IllegalArgumentException e) {
                // An unparsable value yields no media type.
            }
        }
        return mediaType;
    }

    @Override
    public final SourceReader getSource() {
        return this.source;
    }
}
