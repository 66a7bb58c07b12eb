// Stand-in for the AppMetrica AppMetricaLibraryAdapterConfig (plain: holds nothing).
package io.appmetrica.analytics;

public class AppMetricaLibraryAdapterConfig {
}
