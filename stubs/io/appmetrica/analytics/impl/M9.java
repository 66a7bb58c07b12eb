// Stand-in for an AppMetrica internal class (plain: holds nothing).
package io.appmetrica.analytics.impl;

public class M9 {
}
