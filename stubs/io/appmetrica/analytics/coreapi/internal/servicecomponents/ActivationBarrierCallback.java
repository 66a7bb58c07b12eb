// Stand-in for the AppMetrica ActivationBarrierCallback.
package io.appmetrica.analytics.coreapi.internal.servicecomponents;

public interface ActivationBarrierCallback {
    void onWaitFinished();
}
