/*
 * Handles a button press on a dialog in the host activity, choosing the action by the kind given
 * at construction.
 */
package app.ads;

import android.content.DialogInterface;

import com.androidsoft.smdcpnts.main;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;

public final class AdDialogClickListener implements DialogInterface.OnClickListener {
   public final main activity;
   public final int kind;

   public AdDialogClickListener(main activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (this.kind) {
         // Kind 0 asks the activity's native ad loader for a fresh ad using the request
         // configuration the activity keeps, skips the request when no loader is set, and
         // dismisses the dialog either way.
         case 0:
            int level = main.logLevel;
            main host = this.activity;
            NativeAdLoader loader = host.nativeAdLoader;
            if (loader != null) {
               loader.loadAd(host.nativeAdRequestConfiguration);
            }

            dialog.dismiss();
            break;
         default:
            main.handleDialogClick(this.activity);
      }
   }
}
