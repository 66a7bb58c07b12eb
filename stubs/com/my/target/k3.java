// Stand-in for a myTarget SDK ad-format loader handler (plain: does nothing).
package com.my.target;

public class k3 {
    public void a(u5 r, float f, o3 s, m_2 e) {
    }

    public void b(u5 r, o3 s, m_2 e) {
    }
}
