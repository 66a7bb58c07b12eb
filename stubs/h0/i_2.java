// Stand-in for datatransport's TransportContext under its short name (a = backend name, b = extras, a() = its builder).
package h0;

import contextbuilder.TransportContextBuilder;
import priority.Priority;
import transport.TransportContext;

public class i_2 extends TransportContext {
    public i_2(String backendName, Priority priority, byte[] extras) {
        super(backendName, priority, extras);
    }

    public String getA() {
        return backendName;
    }

    public byte[] getB() {
        return extras;
    }

    /**
     * Priority starts null, so e() throws unless d is set; the library's builder() presets
     * Priority.DEFAULT.
     */
    public static Builder a() {
        return new Builder();
    }

    public static final class Builder extends TransportContextBuilder {
        public Priority d;
        public byte[] c;

        public void w(String name) {
            setBackendName(name);
        }

        public TransportContext e() {
            priority = d;
            extras = c;
            return build();
        }
    }
}
