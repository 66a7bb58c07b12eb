// Stand-in for a myTarget SDK internal class holding a listener interface.
package com.my.target;

public class e1_2 {
    public interface a_2 {
        void b();
    }
}
