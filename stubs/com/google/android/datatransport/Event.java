// Stand-in for datatransport's Event.
package com.google.android.datatransport;

public final class Event {
    public final Object payload;

    public Event(Object payload) {
        this.payload = payload;
    }
}
