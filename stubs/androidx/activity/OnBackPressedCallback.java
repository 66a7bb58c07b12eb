// Stand-in for androidx.activity OnBackPressedCallback.
package androidx.activity;

/**
 * Unlike androidx, this has no remove() or cancellables.
 */
public abstract class OnBackPressedCallback {
    private boolean enabled;
    public Runnable enabledChangedCallback;

    public OnBackPressedCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabledChangedCallback != null) enabledChangedCallback.run();
    }

    public abstract void handleOnBackPressed();

    public void handleOnBackCancelled() {}

    public void handleOnBackStarted(BackEventCompat event) {}

    public void handleOnBackProgressed(BackEventCompat event) {}
}
