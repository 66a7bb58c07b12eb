/*
 * Drives the main activity through ad callbacks, the back and exit flow and the store buttons,
 * then checks the view state, the logs or the started intents. Work that the code posts to the
 * main looper runs only when the test idles the looper, so each assertion that needs it comes
 * after an idle() call.
 */
package com.androidsoft.smdcpnts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import app.ads.AdEventListener;
import app.ads.AdLoadTask;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Ads (their SDKs serve none here), store buttons, back and exit. */
public class AdsAndBackTest extends AppTest {

    @Test
    public void bannerFailureShowsTheFallbackAndALoadHidesIt() throws InterruptedException {
        // Before any ad event the fallback view is expected to be visible, so a banner that never
        // loads leaves it on screen.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_fallback).getVisibility());
        new AdEventListener(activity, 1).onAdLoaded();
        assertEquals(View.GONE, activity.findViewById(R.id.ad_fallback).getVisibility());
        List<Thread> loads = new ArrayList<>();
        // loadAd is overridden to record the calling thread instead of making a request, so the
        // test can see which thread AdLoadTask loads on.
        BannerAdView banner = new BannerAdView(activity) {
            @Override public void loadAd(AdRequest request) { loads.add(Thread.currentThread()); }
        };
        // The task runs on its own thread and is joined. The single recorded thread must still be
        // the main thread, so the task has to post the load rather than call it directly, and the
        // load happens only once the looper is idled.
        Thread timer = new Thread(new AdLoadTask(activity, banner));
        timer.start();
        timer.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Looper.getMainLooper().getThread()), loads);
    }

    @Test
    public void adClicksAreLogged() {
        new AdEventListener(activity, 3).onAdClicked();
        assertTrue(ShadowLog.getLogsForTag("smdcpnts").stream().anyMatch(log -> log.msg.equals("ad clicked")));
    }

    @Test
    public void backReturnsHomeThenAsksToExit() {
        tap("Code resistor");
        // Opening a calculator screen registers the back callback. The first back press is
        // expected to return home and unregister it, so the second press reaches the exit prompt.
        assertTrue(activity.backDispatcher.registered);
        activity.onBackPressed();
        assertTrue(activity.onHomeScreen);
        assertFalse(activity.backDispatcher.registered);
        // No exit dialog exists until back is pressed on the home screen.
        assertNull(activity.exitDialog);
        activity.onBackPressed();
        assertTrue(activity.exitDialog.isShowing());
        // The negative button only dismisses the dialog. A later back press shows exitDialog
        // again, and its positive button finishes the activity.
        activity.exitDialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.exitDialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        activity.exitDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storeButtonsOpenTheStoreOnlyWhenAnAppHandlesIt() {
        tap("Rate this app");
        // No activity resolves the store intent yet, so tapping the button is expected to start
        // nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.reference"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "Store";
        // Once this resolver is registered, the test expects the More apps tap to start an
        // ACTION_VIEW activity.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, store);
        tap("More apps");
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
