/*
 * Supplies per-thread instances, so each thread uses its own date formatter or random generator
 * without locking.
 */
package app.network;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

import httputil.Bytes;

public final class ThreadLocalFactory extends ThreadLocal {
   public final int kind;

   public ThreadLocalFactory(int kind) {
      this.kind = kind;
   }

   // Kind 0 yields a strict HTTP date format, any other kind a Random.
   @Override
   public final Object initialValue() {
      switch (this.kind) {
         case 0:
            // Locale.US keeps day and month names in English whatever the device locale, and the
            // GMT zone matches the literal GMT suffix. Non-lenient parsing rejects values such as
            // day 32.
            DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            format.setLenient(false);
            format.setTimeZone(Bytes.gmtZone);
            return format;
         default:
            return new Random();
      }
   }
}
