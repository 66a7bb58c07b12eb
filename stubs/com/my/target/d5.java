// Stand-in for a myTarget SDK carousel position handler (plain: does nothing).
package com.my.target;

public class d5 {
    public void b(int position) {
    }
}
