// Stand-in for R8-merged helpers: kotlinx.coroutines Channel(capacity) factory (D) and androidx.emoji2 DefaultEmojiCompatConfig.create (N).
package com.google.android.gms.internal.play_billing;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.provider.FontRequest;
import androidx.emoji2.text.p_2;
import androidx.emoji2.text.q_2;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public final class J_2 {
    /** A channel-like queue: offers fail once close(cause) has run. */
    public static final class a extends LinkedBlockingQueue<Object> {
        public volatile boolean b;
        public volatile Throwable c;

        public a(int capacity) {
            // Kotlinx treats 0 as rendezvous and negatives as conflated or default-sized; here
            // each becomes one slot.
            super(Math.max(capacity, 1));
        }

        public boolean close(Throwable cause) {
            if (b) return false;
            c = cause;
            b = true;
            return true;
        }

        @Override
        public boolean offer(Object e) {
            return !b && super.offer(e);
        }
    }

    /**
     * onBufferOverflow is ignored: a full queue refuses offers, where kotlinx may drop oldest or
     * latest.
     */
    public static Object D(int capacity, Object onBufferOverflow, int defaultsMask) {
        return new a(capacity);
    }

    public static q_2 N(Context context) {
        PackageManager pm = context.getPackageManager();
        for (ResolveInfo ri : pm.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
            ProviderInfo p = ri.providerInfo;
            if (p == null || p.applicationInfo == null || (p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) continue;
            try {
                List<byte[]> certs = new ArrayList<>();
                for (Signature s : pm.getPackageInfo(p.packageName, PackageManager.GET_SIGNATURES).signatures) certs.add(s.toByteArray());
                FontRequest request = new FontRequest(p.authority, p.packageName, "emojicompat-emoji-font", Collections.singletonList(certs));
                return new q_2(new p_2(context, request));
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
        return null;
    }
}
