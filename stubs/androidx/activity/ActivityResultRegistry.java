// Stand-in for ComponentActivity's activity-result registry saved-state provider.
package androidx.activity;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ActivityResultRegistry {
    public final LinkedHashMap<String, Integer> keyToRc = new LinkedHashMap<>();
    public final ArrayList<String> launchedKeys = new ArrayList<>();

    /**
     * Saves no pending results, whereas androidx also stores its pending-result bundle.
     */
    public static Bundle savedState(ActivityResultRegistry registry) {
        Bundle out = new Bundle();
        out.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<>(registry.keyToRc.values()));
        out.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<>(registry.keyToRc.keySet()));
        out.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(registry.launchedKeys));
        return out;
    }
}
