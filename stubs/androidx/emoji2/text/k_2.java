// Stand-in for EmojiCompatInitializer's loader callback: reports to the outer callback, then shuts the executor down.
package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;
import loading.LoadCallback;

public final class k_2 extends LoadCallback {
    public final LoadCallback callback;
    public final ThreadPoolExecutor executor;

    public k_2(LoadCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(Object repo) {
        try { callback.onLoaded(repo); } finally { executor.shutdown(); }
    }

    @Override
    public void onFailed(Throwable error) {
        try { callback.onFailed(error); } finally { executor.shutdown(); }
    }
}
