// Stand-in for the Yandex Mobile Ads NativeAd (plain: none is ever loaded).
package com.yandex.mobile.ads.nativeads;

public interface NativeAd {
}
