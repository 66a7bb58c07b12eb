// Stand-in for profileinstaller's DeviceProfileWriter result lambda: hands a result to the listener.
package androidx.profileinstaller;

import java.io.Serializable;
import app.capacitor.CapacitorCalculator;

public final class ResultNotifier implements Runnable {
    public final int code;
    public final int kind;
    public final CapacitorCalculator writer;
    public final Serializable data;

    /**
     * kind is stored but never read.
     */
    public ResultNotifier(int code, int kind, CapacitorCalculator writer, Serializable data) {
        this.code = code;
        this.kind = kind;
        this.writer = writer;
        this.data = data;
    }

    @Override
    public void run() {
        ((CompressionListener) writer.listener).onResult(code, data);
    }
}
