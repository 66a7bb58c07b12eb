// Stand-in for androidx.lifecycle SavedStateHandle and its saved-state provider.
package androidx.lifecycle;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class SavedStateHandle {
    public final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

    /**
     * Unlike the library, per-key saved-state providers are not saved first.
     */
    public static Bundle savedState(SavedStateHandle handle) {
        Bundle out = new Bundle();
        out.putSerializable("keys", new ArrayList<>(handle.values.keySet()));
        out.putSerializable("values", new ArrayList<>(handle.values.values()));
        return out;
    }
}
