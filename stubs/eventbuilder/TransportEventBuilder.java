// Stand-in for datatransport's EventInternal.Builder as reached through toBuilder().
package eventbuilder;

import java.util.HashMap;
import transport.TransportEvent;

public final class TransportEventBuilder {
    private final TransportEvent base;
    private final HashMap<String, String> metadata;

    public TransportEventBuilder(TransportEvent base) {
        this.base = base;
        this.metadata = new HashMap<>(base.metadata);
    }

    public void addMetadata(String name, String value) {
        metadata.put(name, value);
    }

    public TransportEvent build() {
        return new TransportEvent(base.transportName, base.code, base.payload, base.eventMillis, base.uptimeMillis, metadata);
    }
}
