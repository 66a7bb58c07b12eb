// Stand-in for datatransport's EventInternal (transport name, code, encoded payload, times, metadata).
package transport;

import eventbuilder.TransportEventBuilder;
import h0.l_2;
import java.util.Map;

public final class TransportEvent {
    public final String transportName;
    public final Integer code;
    public final l_2 payload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Map<String, String> metadata;

    /**
     * Accepts nulls, unlike datatransport's EventInternal, which rejects a missing transport name
     * or payload.
     */
    public TransportEvent(String transportName, Integer code, l_2 payload, long eventMillis, long uptimeMillis,
            Map<String, String> metadata) {
        this.transportName = transportName;
        this.code = code;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.metadata = metadata;
    }

    public TransportEventBuilder toBuilder() {
        return new TransportEventBuilder(this);
    }
}
