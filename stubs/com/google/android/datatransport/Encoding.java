// Stand-in for datatransport's Encoding (payload encoding name).
package com.google.android.datatransport;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
