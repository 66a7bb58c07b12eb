// Stand-in for a myTarget SDK internal handler (plain: does nothing).
package com.my.target;

public class f7 {
    public void b(k_2 k) {
    }
}
