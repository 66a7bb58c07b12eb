// Stand-in for datatransport's EventInternal.Builder under its short name: d() builds the transport.TransportEvent.
package c0;

import h0.l_2;
import java.util.Map;
import transport.TransportEvent;

public final class C0_2 {
    public String b;
    public Integer c;
    public l_2 d;
    public long e;
    public long f;
    public Map<String, String> g;

    public C0_2(int kind) {
    }

    public TransportEvent d() {
        if (b == null || d == null || g == null) {
            throw new IllegalStateException("Missing required properties");
        }
        return new TransportEvent(b, c, d, e, f, g);
    }
}
