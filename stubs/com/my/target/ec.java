// Stand-in for a myTarget SDK internal handler (plain: does nothing).
package com.my.target;

public class ec {
    public void d(String s) {
    }
}
