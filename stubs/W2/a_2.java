// Stand-in for okhttp Util.threadFactory(name, daemon).
package W2;

import java.util.concurrent.ThreadFactory;

public final class a_2 implements ThreadFactory {
    public final int kind;
    public final String name;
    public final boolean daemon;

    /**
     * kind is stored but never read.
     */
    public a_2(int kind, String name, boolean daemon) {
        this.kind = kind;
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r, name);
        t.setDaemon(daemon);
        return t;
    }
}
