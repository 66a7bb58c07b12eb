package androidx.activity;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import collection.DequeList;

import java.util.Iterator;
import java.util.ListIterator;

public final class C_2 {
   public final DequeList b = new DequeList();
   public u_2 c;
   public final d_2 a;
   public boolean g;
   public OnBackInvokedCallback d;
   public OnBackInvokedDispatcher e;
   public boolean f;

   public C_2(d_2 fallback) {
      this.a = fallback;
      // From API 34, four handlers are passed; on API 33, one is passed. Below 33, d stays null,
      // so c never registers anything.
      if (Build.VERSION.SDK_INT >= 33) {
         if (Build.VERSION.SDK_INT >= 34) {
            v_2 eventCallback = new v_2(this, 0);
            v_2 secondEventCallback = new v_2(this, 1);
            w_2 actionCallback = new w_2(this, 0);
            w_2 secondActionCallback = new w_2(this, 1);
            this.d = A_2.a.a(eventCallback, secondEventCallback, actionCallback, secondActionCallback);
         } else {
            w_2 invokeCallback = new w_2(this, 2);
            this.d = y.a.a(invokeCallback);
         }
      }
   }

   /**
    * Cancels c, or else the newest enabled callback. Either way, c is cleared.
    */
   public final void a() {
      u_2 callback = this.c;
      if (callback == null) {
         DequeList callbacks = this.b;
         ListIterator iterator = callbacks.listIterator(callbacks.size());

         // Take the most recently added enabled callback.
         while (true) {
            if (!iterator.hasPrevious()) {
               callback = null;
               break;
            }

            u_2 candidate = (u_2)iterator.previous();
            if (candidate.isEnabled()) {
               callback = candidate;
               break;
            }
         }
      }

      this.c = null;
      if (callback != null) {
         callback.handleOnBackCancelled();
      }
   }

   /**
    * Delivers back to c, or else the newest enabled callback. When none is enabled, the fallback a
    * runs.
    */
   public final void b() {
      u_2 current = this.c;
      u_2 callback = current;
      if (current == null) {
         DequeList callbacks = this.b;
         ListIterator iterator = callbacks.listIterator(callbacks.getSize());

         while (true) {
            // Reset to current, which is null here, on each pass, so an exhausted scan leaves
            // callback null.
            callback = current;
            if (!iterator.hasPrevious()) {
               break;
            }

            u_2 candidate = (u_2)iterator.previous();
            if (candidate.isEnabled()) {
               callback = candidate;
               break;
            }
         }
      }

      this.c = null;
      if (callback != null) {
         callback.handleOnBackPressed();
      } else {
         this.a.run();
      }
   }

   /**
    * Recomputes whether any callback is enabled and re-registers only when that state changes.
    */
   public final void d() {
      boolean wasEnabled = this.g;
      boolean enabled = false;
      DequeList callbacks = this.b;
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

            if (((u_2)iterator.next()).isEnabled()) {
               enabled = true;
               break;
            }
         }
      }

      this.g = enabled;
      // Below API 33, only g is updated.
      if (enabled != wasEnabled) {
         if (Build.VERSION.SDK_INT >= 33) {
            this.c(enabled);
         }
      }
   }

   // Registers the system callback only while some callback is enabled.
   public final void c(boolean register) {
      OnBackInvokedDispatcher dispatcher = this.e;
      OnBackInvokedCallback callback = this.d;
      // Nothing happens until both a dispatcher and a callback are set.
      if (dispatcher != null && callback != null) {
         y registrar = y.a;
         // The flag f tracks registration, so repeated calls with the same argument never register
         // or unregister twice.
         if (register && !this.f) {
            registrar.b(dispatcher, 0, callback);
            this.f = true;
         } else {
            if (!register) {
               if (this.f) {
                  registrar.c(dispatcher, callback);
                  this.f = false;
               }
            }
         }
      }
   }
}
