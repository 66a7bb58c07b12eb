// Stand-in for an AppMetrica internal activation step (plain: does nothing).
package io.appmetrica.analytics.impl;

public class Ye {
    public static void a(Ye owner, M9 value) {
    }
}
