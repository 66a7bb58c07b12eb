// Stand-in for the myTarget SDK's NativeAdLoader (plain: serves no ad).
package com.my.target.nativeads;

import com.my.target.l_2;
import com.my.target.m_2;
import com.my.target.n7;

public class NativeAdLoader {
    public void a(l_2 l, n7 n, m_2 e) {
    }
}
