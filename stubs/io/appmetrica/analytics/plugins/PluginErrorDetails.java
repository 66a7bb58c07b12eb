// Stand-in for the AppMetrica PluginErrorDetails (plain: holds nothing).
package io.appmetrica.analytics.plugins;

public class PluginErrorDetails {
}
