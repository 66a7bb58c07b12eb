// Stand-in for datatransport's TransportContext.Builder.
package contextbuilder;

import priority.Priority;
import transport.TransportContext;

/**
 * Stores null, where the library's builder throws at once.
 */
public class TransportContextBuilder {
    public String backendName;
    public Priority priority;
    public byte[] extras;

    public void setBackendName(String backendName) {
        this.backendName = backendName;
    }

    public TransportContext build() {
        if (backendName == null || priority == null) {
            throw new IllegalStateException("Missing required properties: backendName, priority");
        }
        return new TransportContext(backendName, priority, extras);
    }
}
