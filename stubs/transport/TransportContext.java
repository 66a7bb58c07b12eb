// Stand-in for datatransport's TransportContext (backend name, priority, extras).
package transport;

import contextbuilder.TransportContextBuilder;
import priority.Priority;

public class TransportContext {
    public final String backendName;
    public final Priority priority;
    public final byte[] extras;

    public TransportContext(String backendName, Priority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    /**
     * Priority starts null; the library's builder() presets Priority.DEFAULT.
     */
    public static TransportContextBuilder builder() {
        return new TransportContextBuilder();
    }
}
