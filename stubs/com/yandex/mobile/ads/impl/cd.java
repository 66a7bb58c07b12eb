// Stand-in for a Yandex Mobile Ads SDK internal class (plain: holds nothing).
package com.yandex.mobile.ads.impl;

public class cd {
    public static class a_2 {
    }
}
