/*
 * One Runnable type whose taskId picks the work to do. Steps 0 to 2 form a delayed chain that
 * writes an app profile away from startup: step 0 posts step 1 to the main looper, step 1 hands
 * step 2 to a one-thread pool, and step 2 writes the profile inline. Ids 3 and 4 and every other
 * id each pass the context to a separate static call.
 */
package androidx.profileinstaller;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.profileinstaller.ProfileInstallerInitializer;


import com.my.target.aa;
import com.my.target.common.MyTargetManager;
import com.my.tracker.obfuscated.c1_2;

import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class StartupTask implements Runnable {

    public final int taskId;
    public final Context context;

    public StartupTask(Context context, int taskId) {
        this.taskId = taskId;
        this.context = context;
    }

    @Override
    public final void run() {
        Object obj = this.context;
        switch (taskId) {
            case 0:
                Handler handler;
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerFactory.createAsync(Looper.getMainLooper());
                } else {
                    handler = new Handler(Looper.getMainLooper());
                }
                // The delay is 5000 plus nextInt(1000), so 5000 to 5999 ms; max(1000, 1) always
                // yields 1000.
                handler.postDelayed(new StartupTask((Context) obj, 1), new Random().nextInt(Math.max(1000, 1)) + 5000);
                return;
            case 1:
                // With core size 0, maximum 1 and keep-alive 0, a single worker runs step 2 and
                // ends once the queue is empty.
                new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new StartupTask((Context) obj, 2));
                return;
            case 2:
                DirectExecutor direct = new DirectExecutor(0);
                NoOpCallback noOpCallback = ProfileSupport.NO_OP_CALLBACK;
                // The DirectExecutor in mode 0 runs callbacks inline on this pool thread.
                ProfileSupport.writeProfile((Context) obj, direct, noOpCallback, false);
                return;
            case 3:
                aa.a((Context) obj);
                return;
            case 4:
                MyTargetManager.a((Context) obj);
                return;
            default:
                c1_2.e((Context) obj);
                return;
        }
    }

    /**
     * Always starts the chain at step 0; the initializer argument is not stored.
     */
    public StartupTask(ProfileInstallerInitializer initializer, Context context) {
        taskId = 0;
        this.context = context;
    }
}
