/*
 * Defers one call to ab.a with a fixed list, map, payload, position and context, so the call can
 * be posted to a queue or executor and run later.
 */
package app.ui;

import android.content.Context;

import com.my.target.ab;
import com.my.target.h0_2;

import java.util.List;
import java.util.Map;

public final class ArgsTask implements Runnable {
    public final int kind;
    public final Object payload;
    public final int position;
    public final ab target;
    public final Map extras;
    public final List items;
    public final Context context;

    public ArgsTask(ab target, List list, Map map, Object payload, int position, Context context, int kind) {
        this.kind = kind;
        this.target = target;
        this.items = list;
        this.extras = map;
        this.payload = payload;
        this.position = position;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 casts the payload to o_2 and every other kind casts it to h0_2, which picks
        // between two overloads of a. A payload of the wrong type throws ClassCastException when
        // the task runs, not when it is built.
        switch (this.kind) {
            case 0:
                target.a(items, extras, (com.my.target.o_2) payload, position, context);
                break;
            default:
                target.a(items, extras, (h0_2) payload, position, context);
                break;
        }
    }
}
