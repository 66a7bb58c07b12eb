// Stand-in for a Yandex Mobile Ads mediated-banner adapter callback (plain: does nothing).
package com.monetization.ads.mediation.banner;

import android.view.View;

public class d_2 {
    public static void b(d_2 adapter, View view, a_2 listener) {
    }

    public interface a_2 {
    }
}
