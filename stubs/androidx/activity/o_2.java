// Stand-in for ComponentActivity's activity-result registry saved-state provider.
package androidx.activity;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class o_2 {
    public final LinkedHashMap<String, Integer> a = new LinkedHashMap<>();
    public final ArrayList<String> b = new ArrayList<>();

    public static Bundle c(o_2 registry) {
        Bundle out = new Bundle();
        out.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<>(registry.a.values()));
        out.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<>(registry.a.keySet()));
        out.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(registry.b));
        return out;
    }
}
