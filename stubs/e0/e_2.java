// Stand-in for datatransport's Transport (send an event).
package e0;

public interface e_2 {
    void i(a_2 event);
}
