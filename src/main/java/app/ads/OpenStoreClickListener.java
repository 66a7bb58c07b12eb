/*
 * Opens the app's store listing in an external viewer when a view is clicked.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.androidsoft.smdcpnts.main;

public final class OpenStoreClickListener implements View.OnClickListener {
   public final main activity;
   public final int kind;

   public OpenStoreClickListener(main activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   // Opens the store page when an app can handle it.
   @Override
   public final void onClick(View view) {
      // Both kinds build the same VIEW intent for the store page address and launch it from the
      // host activity.
      switch (this.kind) {
         case 0:
            int level = main.logLevel;
            main host = this.activity;
            Uri storeUri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.reference");
            Intent intent = new Intent("android.intent.action.VIEW", storeUri);
            // resolveActivity returns null when no installed app handles the intent. Checking
            // first keeps startActivity from being called with no receiver, which would throw
            // ActivityNotFoundException; in that case the click does nothing.
            if (intent.resolveActivity(host.getPackageManager()) != null) {
               host.startActivity(intent);
            }
            break;
         default:
            level = main.logLevel;
            main owner = this.activity;
            Uri pageUri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.reference");
            intent = new Intent("android.intent.action.VIEW", pageUri);
            if (intent.resolveActivity(owner.getPackageManager()) != null) {
               owner.startActivity(intent);
            }
      }
   }
}
