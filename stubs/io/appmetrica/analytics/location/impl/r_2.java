// Stand-in for AppMetrica's internal location lookups (plain: gathers no location, both lookups find none).
package io.appmetrica.analytics.location.impl;

import android.location.LocationManager;

public class r_2 {
    public static Object a(r_2 owner, LocationManager manager) {
        return null;
    }

    public static Object b(r_2 owner, LocationManager manager) {
        return null;
    }
}
