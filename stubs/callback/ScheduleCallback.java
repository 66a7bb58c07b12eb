// Stand-in for datatransport's TransportScheduleCallback: told null once an event is stored, else the error.
package callback;

public interface ScheduleCallback {
    void onSchedule(Exception error);
}
