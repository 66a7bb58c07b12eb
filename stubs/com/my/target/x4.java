// Stand-in for a myTarget SDK internal pager helper (plain: does nothing).
package com.my.target;

public class x4 {
    public static class a_2 {
        public static void a(a_2 a, int position) {
        }
    }
}
