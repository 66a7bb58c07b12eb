// Stand-in for the Yandex Mobile Ads NativeAdRequestConfiguration (the ad unit id only).
package com.yandex.mobile.ads.nativeads;

public class NativeAdRequestConfiguration {
    public final String adUnitId;

    NativeAdRequestConfiguration(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static class Builder {
        private final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public NativeAdRequestConfiguration build() {
            return new NativeAdRequestConfiguration(adUnitId);
        }
    }
}
