// Stand-in for EmojiCompatInitializer's loader callback: reports to the outer callback, then shuts the executor down.
package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;
import loading.LoadCallback;

public final class k_2 extends LoadCallback {
    public final LoadCallback a;
    public final ThreadPoolExecutor b;

    public k_2(LoadCallback callback, ThreadPoolExecutor executor) {
        this.a = callback;
        this.b = executor;
    }

    @Override
    public void onLoaded(Object repo) {
        try { a.onLoaded(repo); } finally { b.shutdown(); }
    }

    @Override
    public void onFailed(Throwable error) {
        try { a.onFailed(error); } finally { b.shutdown(); }
    }
}
