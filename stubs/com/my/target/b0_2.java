// Stand-in for the myTarget SDK's section-result receiver (plain: does nothing).
package com.my.target;

import results.LoadResult;

public class b0_2 {
    public void a(int i, u8 u, String s, LoadResult r) {
    }
}
