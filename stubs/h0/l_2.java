// Stand-in for datatransport's EncodedPayload (encoding and bytes).
package h0;

import e0.b_2;

public final class l_2 {
    public final b_2 encoding;
    public final byte[] bytes;

    public l_2(b_2 encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
