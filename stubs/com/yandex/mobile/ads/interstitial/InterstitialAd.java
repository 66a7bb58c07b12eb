// Stand-in for the Yandex Mobile Ads InterstitialAd (plain: none is ever loaded).
package com.yandex.mobile.ads.interstitial;

public interface InterstitialAd {
    void setAdEventListener(InterstitialAdEventListener listener);
}
