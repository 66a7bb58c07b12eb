// Stand-in for EmojiCompatInitializer.BackgroundDefaultLoader (starts the font load on its own executor).
package emoji;

import android.content.Context;
import app.ui.MultiTask;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import loading.LoadCallback;

public final class EmojiLoader {
    public final Context context;

    public EmojiLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public void load(LoadCallback callback) {
        // Thread keeps normal priority; EmojiCompat's loader thread runs at lowered priority.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS, new LinkedBlockingDeque<>(),
                r -> new Thread(r, "EmojiCompatInitializer"));
        executor.execute(new MultiTask(10, this, callback, executor));
    }
}
