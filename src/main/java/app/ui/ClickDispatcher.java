package app.ui;

import android.view.View;

import com.my.target.b1;

/**
 * Click listener that routes to one of two handler methods.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final b1 handler;
    public final int kind;

    public ClickDispatcher(b1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 calls a(). Any other value calls b().
        switch (this.kind) {
            case 0:
                handler.a(view);
                return;
            default:
                handler.b(view);
                return;
        }
    }
}
