package androidx.lifecycle;

import viewmodel.CreationParams;

public interface P_2 {
   M_2 a(Class modelClass);

   /**
    * Same as a, but it also receives creation extras.
    */
   M_2 b(Class modelClass, CreationParams extras);
}
