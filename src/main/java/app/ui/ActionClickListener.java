/*
 * Routes a view click to one of three methods on a shared c9 handler, with the kind fixed at
 * construction, so one listener class can serve several views.
 */
package app.ui;

import android.view.View;

import com.my.target.c9;

public final class ActionClickListener implements View.OnClickListener {
    public final c9 handler;
    public final int kind;

    public ActionClickListener(c9 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 calls a and kind 1 calls b; any other value, negatives included, falls through to
        // c.
        switch (this.kind) {
            case 0:
                this.handler.a(view);
                return;
            case 1:
                this.handler.b(view);
                return;
            default:
                this.handler.c(view);
                return;
        }
    }
}
