// Stand-in for datatransport's TransportBackend.decorate: a backend that prepares an event before it is stored.
package backends;

import backend.TransportBackend;
import transport.TransportEvent;

public interface EventBackend extends TransportBackend {
    TransportEvent prepareEvent(TransportEvent event);
}
