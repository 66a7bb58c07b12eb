package androidx.activity;

import android.os.Bundle;

import androidx.lifecycle.G_2;

import state.BundleProvider;

public final class f_2 implements BundleProvider {
   public final int a;
   public final Object b;

   public f_2(int kind, Object target) {
      this.a = kind;
      this.b = target;
   }

   @Override
   public final Bundle provide() {
      // Kind 0 expects b to be an o_2. Any other kind casts b to G_2 and throws ClassCastException
      // otherwise.
      switch (this.a) {
         case 0:
            return o_2.c((o_2)this.b);
         default:
            return G_2.a((G_2)this.b);
      }
   }
}
