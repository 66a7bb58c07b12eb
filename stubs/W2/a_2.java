// Stand-in for okhttp Util.threadFactory(name, daemon).
package W2;

import java.util.concurrent.ThreadFactory;

public final class a_2 implements ThreadFactory {
    public final int a;
    public final String b;
    public final boolean c;

    public a_2(int kind, String name, boolean daemon) {
        this.a = kind;
        this.b = name;
        this.c = daemon;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r, b);
        t.setDaemon(c);
        return t;
    }
}
