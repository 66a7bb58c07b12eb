package app.ui;

import android.view.View;

import com.my.target.c8;

/**
 * Click listener that routes to one of two static c8 handlers.
 */
public final class ClickHandler implements View.OnClickListener {
    public final c8 handler;
    public final int kind;

    public ClickHandler(c8 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 calls c8.a. Any other value calls c8.b.
        switch (this.kind) {
            case 0:
                c8.a(this.handler, view);
                return;
            default:
                c8.b(this.handler, view);
                return;
        }
    }
}
