/*
 * Serves two listener interfaces: the success listener forwards a LoadResult with the stored
 * index, u8 item and string to b0_2.a, and the invoke hook passes its argument to the static ty.M.
 */
package app.ui;

import callbacks.SuccessListener;

import com.my.target.b0_2;
import com.my.target.u8;
import com.yandex.mobile.ads.impl.cd;
import com.yandex.mobile.ads.impl.ir0;
import com.yandex.mobile.ads.impl.ty;
import com.yandex.mobile.ads.impl.zh1;

import results.LoadResult;

public final class ResultCallback implements SuccessListener, ir0.a_2 {
    public final Object owner;
    public final int index;
    public final Object first;
    public final Object second;

    /**
     * The index is passed unchanged on both paths, while owner, first and second must match the
     * types cast by whichever interface method gets called.
     */
    public ResultCallback(int index, Object owner, Object first, Object second) {
        this.owner = owner;
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onSuccess(Object obj) {
        b0_2 receiver = (b0_2) this.owner;
        u8 item = (u8) this.first;
        String str = (String) this.second;
        LoadResult result = (LoadResult) obj;
        receiver.a(this.index, item, str, result);
    }

    @Override
    public void invoke(Object obj) {
        // The incoming object is cast to cd and passed last, after the owner, the index and both
        // stored zh1.c_2 values.
        ty.M((cd.a_2) this.owner, this.index, (zh1.c_2) this.first, (zh1.c_2) this.second, (cd) obj);
    }
}
