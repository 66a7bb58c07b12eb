/*
 * Snapshots a platform back-gesture event into four public fields and renders them as text. The
 * values are read once, at construction. toString writes the fields in order and leaves the swipe
 * edge and the closing brace to IndicatorTable.finishString.
 */
package androidx.activity;

import android.window.BackEvent;

import app.tables.IndicatorTable;

public final class BackEventCompat {
   public final float progress;
   public final int swipeEdge;
   public final float touchX;
   public final float touchY;

   /**
    * Copies the values out of the event, so later changes to the event are not reflected here.
    */
   public BackEventCompat(BackEvent event) {
      this.touchX = event.getTouchX();
      this.touchY = event.getTouchY();
      this.progress = event.getProgress();
      this.swipeEdge = event.getSwipeEdge();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("BackEventCompat{touchX=");
      builder.append(this.touchX);
      builder.append(", touchY=");
      builder.append(this.touchY);
      builder.append(", progress=");
      builder.append(this.progress);
      builder.append(", swipeEdge=");
      return IndicatorTable.finishString(builder, this.swipeEdge, '}');
   }
}
