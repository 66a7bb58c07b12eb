// Stand-in for the Yandex Mobile Ads banner view (plain: serves no ad, every load fails on the main thread).
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

public class BannerAdView extends FrameLayout {
    private BannerAdEventListener listener;

    public BannerAdView(Context context) {
        super(context);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        BannerAdEventListener l = listener;
        if (l == null) return;
        Runnable fail = () -> l.onAdFailedToLoad(new AdRequestError(4, "No ad: this build serves none"));
        // On the main thread the failure arrives before loadAd returns; the SDK reports after its
        // network request.
        if (Looper.myLooper() == Looper.getMainLooper()) fail.run();
        else new Handler(Looper.getMainLooper()).post(fail);
    }
}
