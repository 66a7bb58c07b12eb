/*
 * Adapts a Runnable to a Choreographer frame callback, so the action runs when a frame is drawn;
 * the frame timestamp is ignored.
 */
package androidx.profileinstaller;

import android.view.Choreographer;

public final class FrameRunnableAdapter implements Choreographer.FrameCallback {
    public final Runnable action;

    public FrameRunnableAdapter(Runnable runnable) {
        this.action = runnable;
    }

    @Override
    public final void doFrame(long timeNanos) {
        this.action.run();
    }
}
