// Stand-in for datatransport's TransportScheduleCallback (the scheduler here does not call it back).
package callback;

public interface ScheduleCallback {
}
