// Stand-in for a myTarget SDK internal listener interface.
package com.my.target;

public interface k1_2 {
    void a(Object o);
}
