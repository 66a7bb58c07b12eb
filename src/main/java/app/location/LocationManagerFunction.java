/*
 * Adapts a provider's location manager lookups to a function interface, so either lookup can be
 * passed wherever a FunctionWithThrowable is expected.
 */
package app.location;

import android.location.LocationManager;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.location.impl.r_2;

public final class LocationManagerFunction implements FunctionWithThrowable {
   public final r_2 provider;
   public final int kind;

   public LocationManagerFunction(r_2 provider, int kind) {
      this.kind = kind;
      this.provider = provider;
   }

   // The kind selects which of the provider's lookups is applied to the location manager.
   @Override
   public final Object apply(Object manager) {
      // Kind 0 calls r_2.b and any other kind calls r_2.a. An argument that is not a
      // LocationManager throws ClassCastException at the cast.
      switch (this.kind) {
         case 0:
            return r_2.b(this.provider, (LocationManager)manager);
         default:
            return r_2.a(this.provider, (LocationManager)manager);
      }
   }
}
