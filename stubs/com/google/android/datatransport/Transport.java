// Stand-in for datatransport's Transport (send an event).
package com.google.android.datatransport;

public interface Transport {
    void send(Event event);
}
