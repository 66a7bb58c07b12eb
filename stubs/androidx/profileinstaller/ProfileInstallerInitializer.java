// Stand-in for androidx.profileinstaller ProfileInstallerInitializer (on the next frame, starts the profile-writing chain).
package androidx.profileinstaller;

import android.content.Context;
import android.os.Build;
import android.view.Choreographer;

public final class ProfileInstallerInitializer {
    public void create(Context context) {
        if (Build.VERSION.SDK_INT >= 24) {
            Choreographer.getInstance().postFrameCallback(new FrameRunnableAdapter(new StartupTask(this, context.getApplicationContext())));
        }
    }
}
