// Stand-in for the AppMetrica AppMetricaConfig (plain: holds nothing).
package io.appmetrica.analytics;

public class AppMetricaConfig {
}
