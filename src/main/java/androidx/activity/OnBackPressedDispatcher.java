package androidx.activity;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import kotlin.collections.ArrayDeque;

import java.util.Iterator;
import java.util.ListIterator;

public final class OnBackPressedDispatcher {
   public final ArrayDeque callbacks = new ArrayDeque();
   public OnBackPressedCallback inProgress;
   public final Runnable fallback;
   public boolean enabled;
   public OnBackInvokedCallback systemCallback;
   public OnBackInvokedDispatcher dispatcher;
   public boolean registered;

   public OnBackPressedDispatcher(Runnable fallback) {
      this.fallback = fallback;
      // From API 34, four handlers are passed; on API 33, one is passed. Below 33, the system
      // callback stays null, so nothing is registered.
      if (Build.VERSION.SDK_INT >= 33) {
         if (Build.VERSION.SDK_INT >= 34) {
            this.systemCallback = Api34Impl.create(new BackEventForwarder(this, 0), new BackEventForwarder(this, 1),
                  new BackForwarder(this, 0), new BackForwarder(this, 1));
         } else {
            this.systemCallback = Api33Impl.create(new BackForwarder(this, 2));
         }
      }
   }

   /**
    * Cancels inProgress, or else the newest enabled callback. Either way, inProgress is cleared.
    */
   public final void onBackCancelled() {
      OnBackPressedCallback callback = this.inProgress;
      if (callback == null) {
         ArrayDeque callbacks = this.callbacks;
         ListIterator iterator = callbacks.listIterator(callbacks.size());

         // Take the most recently added enabled callback.
         while (true) {
            if (!iterator.hasPrevious()) {
               callback = null;
               break;
            }

            OnBackPressedCallback candidate = (OnBackPressedCallback)iterator.previous();
            if (candidate.isEnabled()) {
               callback = candidate;
               break;
            }
         }
      }

      this.inProgress = null;
      if (callback != null) {
         callback.handleOnBackCancelled();
      }
   }

   /**
    * Delivers back to inProgress, or else the newest enabled callback. When none is, the fallback
    * runs.
    */
   public final void onBackPressed() {
      OnBackPressedCallback current = this.inProgress;
      OnBackPressedCallback callback = current;
      if (current == null) {
         ArrayDeque callbacks = this.callbacks;
         ListIterator iterator = callbacks.listIterator(callbacks.getSize());

         while (true) {
            // Reset to current, which is null here, on each pass, so an exhausted scan leaves
            // callback null.
            callback = current;
            if (!iterator.hasPrevious()) {
               break;
            }

            OnBackPressedCallback candidate = (OnBackPressedCallback)iterator.previous();
            if (candidate.isEnabled()) {
               callback = candidate;
               break;
            }
         }
      }

      this.inProgress = null;
      if (callback != null) {
         callback.handleOnBackPressed();
      } else {
         this.fallback.run();
      }
   }

   /**
    * Recomputes whether any callback is enabled and re-registers only when that state changes.
    */
   public final void updateEnabled() {
      boolean wasEnabled = this.enabled;
      boolean enabled = false;
      ArrayDeque callbacks = this.callbacks;
      check:
      if (callbacks != null && callbacks.isEmpty()) {
         // An empty list means nothing is enabled.
         enabled = false;
      } else {
         Iterator iterator = callbacks.iterator();

         while (true) {
            if (!iterator.hasNext()) {
               break check;
            }

            if (((OnBackPressedCallback)iterator.next()).isEnabled()) {
               enabled = true;
               break;
            }
         }
      }

      this.enabled = enabled;
      // Below API 33, only enabled is updated.
      if (enabled != wasEnabled) {
         if (Build.VERSION.SDK_INT >= 33) {
            this.updateRegistration(enabled);
         }
      }
   }

   // Registers the system callback only while some callback is enabled.
   public final void updateRegistration(boolean register) {
      OnBackInvokedDispatcher dispatcher = this.dispatcher;
      OnBackInvokedCallback callback = this.systemCallback;
      // Nothing happens until both a dispatcher and a callback are set.
      if (dispatcher != null && callback != null) {
         // The registered flag tracks registration, so repeated calls with the same argument never register
         // or unregister twice.
         if (register && !this.registered) {
            Api33Impl.register(dispatcher, 0, callback);
            this.registered = true;
         } else {
            if (!register) {
               if (this.registered) {
                  Api33Impl.unregister(dispatcher, callback);
                  this.registered = false;
               }
            }
         }
      }
   }
}
