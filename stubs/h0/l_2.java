// Stand-in for datatransport's EncodedPayload (encoding and bytes).
package h0;

import com.google.android.datatransport.Encoding;

public final class l_2 {
    public final Encoding encoding;
    public final byte[] bytes;

    public l_2(Encoding encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
