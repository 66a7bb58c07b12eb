// Stand-in for a Yandex Mobile Ads SDK internal callback body (plain: does nothing).
package com.yandex.mobile.ads.impl;

public class ty {
    public static void M(cd.a_2 owner, int index, zh1.c_2 first, zh1.c_2 second, cd result) {
    }
}
