/*
 * Carries an int position to one of three owners chosen by kind, so a position update can be
 * posted and run later.
 */
package app.ui;

import com.my.target.d5;
import com.my.target.x4;
import com.my.tracker.obfuscated.j2_2;

public final class PositionTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final int position;

    public PositionTask(int position, int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 calls d5.b on the owner, kind 1 calls the static x4.a_2.a, and any other kind
        // calls the static j2_2.e, each with the stored position.
        switch (this.kind) {
            case 0:
                ((d5) this.owner).b(this.position);
                return;
            case 1:
                x4.a_2.a((x4.a_2) this.owner, this.position);
                return;
            default:
                j2_2.e((j2_2) this.owner, this.position);
                return;
        }
    }
}
