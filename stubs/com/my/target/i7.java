// Stand-in for the myTarget SDK's banner-URL helper (plain: opens and tracks nothing).
package com.my.target;

import android.content.Context;
import com.my.target.nativeads.banners.NativeBanner;
import com.my.target.nativeads.banners.NativePromoBanner;

public class i7 {
    public static void a(String url, NativePromoBanner b, Context c) {
    }

    public static void a(String url, NativeBanner b, Context c) {
    }
}
