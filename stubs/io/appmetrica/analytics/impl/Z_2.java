// Stand-in for an AppMetrica internal library-adapter activation (plain: activates nothing).
package io.appmetrica.analytics.impl;

import android.content.Context;

import io.appmetrica.analytics.AppMetricaLibraryAdapterConfig;

public class Z_2 {
    public static void a(Z_2 owner, Context context, AppMetricaLibraryAdapterConfig config) {
    }
}
