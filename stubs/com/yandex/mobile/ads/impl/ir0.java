// Stand-in for a Yandex Mobile Ads SDK internal class holding a one-argument callback interface.
package com.yandex.mobile.ads.impl;

public class ir0 {
    public interface a_2 {
        void invoke(Object obj);
    }
}
