/*
 * Turns a view click into a call on a stored owner object, and the kind fixed at construction
 * decides which of four targets gets the click and how the owner and payload are cast.
 */
package app.ui;

import android.view.View;

import com.my.target.common.menu.MenuAction;
import com.my.target.l8;
import com.my.target.mb;
import com.my.target.o8;
import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.core.view2.divs.DivActionBinder;
import com.yandex.div.json.expressions.Expression;

public final class ActionListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ActionListener(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0 to 2 cast the owner to g, mb or o8 and pass the payload as a MenuAction or l8.
        // Any other kind hands both objects to the static DivActionBinder.a as an expression and a
        // binding context. A mismatched owner or payload type fails with a ClassCastException only
        // at click time, not at construction.
        switch (this.kind) {
            case 0:
                ((com.my.target.g) this.owner).a((MenuAction) this.payload, view);
                return;
            case 1:
                ((mb) this.owner).a((l8) this.payload, view);
                return;
            case 2:
                ((o8) this.owner).a((l8) this.payload, view);
                return;
            default:
                DivActionBinder.a((Expression) this.owner, (BindingContext) this.payload, view);
                return;
        }
    }
}
