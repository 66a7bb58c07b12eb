// Stand-in for datatransport's TransportBackend (what the backend registry hands out).
package backend;

public interface TransportBackend {
}
