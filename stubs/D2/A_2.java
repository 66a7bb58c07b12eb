// Stand-in for kotlinx.coroutines CoroutineScope (e() is its context, keyed like CoroutineContext).
package D2;

import java.util.HashMap;
import java.util.Map;

public class A_2 {
    private final Map<Object, Object> a = new HashMap<>();

    public A_2(e0_2 job) {
        if (job != null) a.put(d0_2.b, job);
    }

    public Map<Object, Object> e() {
        return a;
    }
}
