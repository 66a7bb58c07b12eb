/*
 * Keeps the request and a scale factor captured when a load started, then hands them, together
 * with the result and status, to b3_2.a or k3.a.
 */
package app.ui;

import com.my.target.b3_2;
import com.my.target.g3;
import com.my.target.k3;
import com.my.target.l_2;
import com.my.target.o3;
import com.my.target.u5;
import com.my.target.v3;

public final class ScaledCallback implements l_2.b_2 {
    public final com.my.target.t_2 adRequest;
    public final int kind;
    public final Object owner;
    public final float scale;

    public ScaledCallback(Object owner, com.my.target.t_2 adRequest, float scale, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.adRequest = adRequest;
        this.scale = scale;
    }

    @Override
    public final void a(com.my.target.t_2 result, com.my.target.m_2 status) {
        // Kind 0 casts the request to v3 and the result to g3 for b3_2; every other kind uses u5
        // and o3 for k3. A result of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((b3_2) this.owner).a((v3) this.adRequest, this.scale, (g3) result, status);
                break;
            default:
                ((k3) this.owner).a((u5) this.adRequest, this.scale, (o3) result, status);
                break;
        }
    }
}
