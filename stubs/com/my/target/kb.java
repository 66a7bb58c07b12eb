// Stand-in for a myTarget SDK internal handler (plain: does nothing).
package com.my.target;

public class kb {
    public void a(a_2 a, b_2 b) {
    }

    public static class a_2 {
    }
}
