// Stand-in for a myTarget SDK ad-format loader handler (plain: does nothing).
package com.my.target;

public class b3_2 {
    public void a(v3 r, float f, g3 s, m_2 e) {
    }

    public void b(v3 r, g3 s, m_2 e) {
    }
}
