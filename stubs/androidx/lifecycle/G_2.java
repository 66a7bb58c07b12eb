// Stand-in for androidx.lifecycle SavedStateHandle and its saved-state provider.
package androidx.lifecycle;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class G_2 {
    public final LinkedHashMap<String, Object> a = new LinkedHashMap<>();

    public static Bundle a(G_2 handle) {
        Bundle out = new Bundle();
        out.putSerializable("keys", new ArrayList<>(handle.a.keySet()));
        out.putSerializable("values", new ArrayList<>(handle.a.values()));
        return out;
    }
}
