package app.ads;

import com.androidsoft.smdcpnts.main;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;

import java.util.TimerTask;

/**
 * Runs on the Timer's own thread and hands each load to the UI thread, where owner.adRequest is
 * read on each run, so a replaced request is picked up.
 */
public final class AdLoadTask extends TimerTask {
    public final main owner;
    public final BannerAdView banner;

    public AdLoadTask(main host, BannerAdView bannerAdView) {
        this.owner = host;
        this.banner = bannerAdView;
    }

    @Override
    public final void run() {
        this.owner.runOnUiThread(() -> {
            AdRequest adRequest = this.owner.adRequest;
            this.banner.loadAd(adRequest);
        });
    }
}
