// Stand-in for androidx.activity OnBackPressedCallback.
package androidx.activity;

public abstract class u_2 {
    private boolean enabled;
    public Runnable a;

    public u_2(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (a != null) a.run();
    }

    public abstract void handleOnBackPressed();

    public void handleOnBackCancelled() {}

    public void handleOnBackStarted(b_2 event) {}

    public void handleOnBackProgressed(b_2 event) {}
}
