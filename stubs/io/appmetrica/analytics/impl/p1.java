// Stand-in for an AppMetrica internal activation proxy (plain: activates nothing).
package io.appmetrica.analytics.impl;

import android.content.Context;

import io.appmetrica.analytics.AppMetricaConfig;

public class p1 {
    public void b(Context context, AppMetricaConfig config) {
    }
}
