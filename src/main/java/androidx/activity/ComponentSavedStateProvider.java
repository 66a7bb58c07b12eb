package androidx.activity;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateProvider;

public final class ComponentSavedStateProvider implements SavedStateProvider {
   public final int kind;
   public final Object target;

   public ComponentSavedStateProvider(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Bundle saveState() {
      // Kind 0 expects target to be an ActivityResultRegistry. Any other kind casts it to
      // SavedStateHandle and throws ClassCastException otherwise.
      switch (this.kind) {
         case 0:
            return ActivityResultRegistry.savedState((ActivityResultRegistry)this.target);
         default:
            return SavedStateHandle.savedState((SavedStateHandle)this.target);
      }
   }
}
