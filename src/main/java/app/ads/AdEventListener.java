/*
 * Receives callbacks for native, banner and interstitial ads on behalf of the host activity and
 * writes their results into its shared fields. One instance serves one ad, and the kind set at
 * construction tells callbacks apart where it matters: kind 1 toggles the fallback view. Loaded
 * native ads go into the activity's list and a loaded interstitial into its interstitial field. A
 * dismissed interstitial is cleared, and another is requested through the activity's loader.
 */
package app.ads;

import android.view.View;

import com.androidsoft.smdcpnts.main;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdEventListener;
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener;

import java.util.ArrayList;
import java.util.Objects;
import com.androidsoft.smdcpnts.R;

public final class AdEventListener implements NativeAdLoadListener, BannerAdEventListener, InterstitialAdLoadListener, InterstitialAdEventListener, NativeAdEventListener {
   public final main activity;
   public final int kind;

   public AdEventListener(main activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onAdClicked() {
      // Every kind forwards the click to the activity in the same way.
      switch (this.kind) {
         case 1:
            main.handleAdClick(this.activity);
            break;
         case 3:
            main.handleAdClick(this.activity);
            break;
         default:
            main.handleAdClick(this.activity);
      }
   }

   // Drops the shown interstitial and loads the next one.
   @Override
   public final void onAdDismissed() {
      main host = this.activity;
      InterstitialAd shownAd = host.interstitialAd;
      if (shownAd != null) {
         // Detaching the listener before dropping the reference stops the dismissed ad from
         // sending further events to this instance.
         shownAd.setAdEventListener((InterstitialAdEventListener)null);
         host.interstitialAd = null;
      }

      InterstitialAdLoader loader = host.interstitialAdLoader;
      if (loader != null) {
         // The request is built here with a fixed ad unit string, not taken from a configuration
         // stored on the activity.
         AdRequestConfiguration.Builder builder = new AdRequestConfiguration.Builder("R-M-XXXXXXX-X");
         loader.loadAd(builder.build());
      }
   }

   @Override
   public final void onAdFailedToLoad(AdRequestError error) {
      switch (this.kind) {
         case 0:
         default:
            Objects.toString(error);
            int level = main.logLevel;
            break;
         // Kind 1 reveals the fallback view in place of the ad, and onAdLoaded() hides it again,
         // so the view follows the latest banner load result.
         case 1:
            this.activity.findViewById(R.id.ad_fallback).setVisibility(View.VISIBLE);
      }
   }

   @Override
   public final void onAdFailedToShow(AdError error) {
   }

   @Override
   public final void onAdImpression(ImpressionData data) {
      int level = main.logLevel;
      // Once set, the flag stays true, since nothing in this class resets it.
      this.activity.adImpressionSeen = true;
   }

   @Override
   public final void onAdLoaded(NativeAd ad) {
      ArrayList ads = this.activity.nativeAds;
      // Clearing first keeps the list at exactly one entry, the most recent native ad.
      ads.clear();
      ads.add(ad);
      int level = main.logLevel;
   }

   @Override
   public final void onAdShown() {
   }

   @Override
   public final void onImpression(ImpressionData data) {
      switch (this.kind) {
         default:
            int level = main.logLevel;
            break;
         case 1:
            int bannerLevel = main.logLevel;
      }
   }

   @Override
   public final void onLeftApplication() {
      int currentKind = this.kind;
   }

   @Override
   public final void onReturnedToApplication() {
      int currentKind = this.kind;
   }

   private final void onReset() {
   }

   private final void onInitialized() {
   }

   private final void onDestroyed() {
   }

   @Override
   public final void onAdLoaded() {
      // A successful banner load hides the fallback view that a failed load with kind 1 shows.
      this.activity.findViewById(R.id.ad_fallback).setVisibility(View.GONE);
      int level = main.logLevel;
   }

   @Override
   public final void onAdLoaded(InterstitialAd ad) {
      // Replaces any interstitial held before; onAdDismissed later detaches and clears it.
      this.activity.interstitialAd = ad;
      int level = main.logLevel;
   }

   private final void onRefresh() {
   }
}
