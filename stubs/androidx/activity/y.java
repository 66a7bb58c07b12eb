// Stand-in for OnBackPressedDispatcher.Api33Impl (create, register, unregister OnBackInvokedCallbacks).
package androidx.activity;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class y {
    public static final y a = new y();

    public OnBackInvokedCallback a(w_2 invoked) {
        return invoked::run;
    }

    public void b(OnBackInvokedDispatcher dispatcher, int priority, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(priority, callback);
    }

    public void c(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.unregisterOnBackInvokedCallback(callback);
    }
}
