// Stand-in for an AppMetrica internal plugin-error reporter (plain: reports nothing).
package io.appmetrica.analytics.impl;

import io.appmetrica.analytics.plugins.PluginErrorDetails;

public class G0_2 {
    public static void a(G0_2 reporter, PluginErrorDetails details, String message) {
    }
}
