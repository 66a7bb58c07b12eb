// Stand-in for datatransport's Transformer (payload to bytes).
package com.google.android.datatransport;

public interface Transformer {
    Object apply(Object payload);
}
