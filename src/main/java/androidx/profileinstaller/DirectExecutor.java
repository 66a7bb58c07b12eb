/*
 * Executor that runs each task at once on the caller's thread when mode is 0. Any other mode hands
 * the task to a static helper in another module.
 */
package androidx.profileinstaller;

import com.yandex.div.core.dagger.DivKitHistogramsModule;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public final int mode;

    public DirectExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        if (this.mode != 0) {
            DivKitHistogramsModule.a(runnable);
        } else {
            runnable.run();
        }
    }
}
