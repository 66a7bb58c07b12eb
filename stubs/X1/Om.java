// Stand-in for datatransport's no-op TransportScheduleCallback lambda.
package X1;

import callback.ScheduleCallback;

public final class Om implements ScheduleCallback {
    public Om(int kind) {
    }

    @Override
    public void onSchedule(Exception error) {
    }
}
