/*
 * Forwards each touch event to one of five handlers chosen by kind and returns the handler's
 * answer as whether the event was consumed.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.my.target.ia;
import com.my.target.j0_2;
import com.my.target.r6;
import com.yandex.div.core.view2.divs.BaseDivViewExtensionsKt;
import com.yandex.div.core.view2.divs.DivActionBinder;

import gestures.TouchTarget;

import java.util.ArrayList;

public final class TouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object owner;

    public TouchListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Kinds 0 to 3 route to ia.a, j0_2.a, r6.a or BaseDivViewExtensionsKt.a; any other kind
        // treats the owner as an ArrayList for DivActionBinder.g. A true result consumes the
        // event, so the view's own touch handling does not see it.
        switch (this.kind) {
            case 0:
                return ((ia) this.owner).a(view, motionEvent);
            case 1:
                return j0_2.a((j0_2.e_2) this.owner, view, motionEvent);
            case 2:
                return r6.a((r6.b_2) this.owner, view, motionEvent);
            case 3:
                return BaseDivViewExtensionsKt.a((TouchTarget) this.owner, view, motionEvent);
            default:
                return DivActionBinder.g((ArrayList) this.owner, view, motionEvent);
        }
    }
}
