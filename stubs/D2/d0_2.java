// Stand-in for kotlinx.coroutines Job.Key (b is the key of the job in a scope's context).
package D2;

public final class d0_2 {
    public static final d0_2 b = new d0_2();
}
