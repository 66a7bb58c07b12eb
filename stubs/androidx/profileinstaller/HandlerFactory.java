// Stand-in for androidx HandlerCompat.createAsync.
package androidx.profileinstaller;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {
    public static Handler createAsync(Looper looper) {
        // Handler.createAsync needs API 28, while HandlerCompat also covers older versions.
        return Handler.createAsync(looper);
    }
}
