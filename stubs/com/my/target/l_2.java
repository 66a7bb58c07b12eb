// Stand-in for the myTarget SDK's ad-section loader (plain: loads nothing).
package com.my.target;

import android.content.Context;

public class l_2 {
    public void a(t_2 result, m_2 error) {
    }

    public void b(g6 g, Context c) {
    }

    public interface b_2 {
        void a(t_2 result, m_2 error);
    }
}
