// Stand-in for androidx SavedStateRegistry.SavedStateProvider.
package state;

import android.os.Bundle;

public interface BundleProvider {
    Bundle provide();
}
