package androidx.activity;

import android.window.BackEvent;

import app.tables.IndicatorTable;

public final class b_2 {
   public final float c;
   public final int d;
   public final float a;
   public final float b;

   /**
    * Copies the values out of the event, so later changes to the event are not reflected here.
    */
   public b_2(BackEvent event) {
      a_2 reader = a_2.a;
      float touchX = reader.d(event);
      float touchY = reader.e(event);
      float progress = reader.b(event);
      int swipeEdge = reader.c(event);
      this.a = touchX;
      this.b = touchY;
      this.c = progress;
      this.d = swipeEdge;
   }

   @Override
   public final String toString() {
      // Fields map as a touchX, b touchY, c progress and d swipeEdge.
      StringBuilder builder = new StringBuilder("BackEventCompat{touchX=");
      builder.append(this.a);
      builder.append(", touchY=");
      builder.append(this.b);
      builder.append(", progress=");
      builder.append(this.c);
      builder.append(", swipeEdge=");
      return IndicatorTable.finishString(builder, this.d, '}');
   }
}
