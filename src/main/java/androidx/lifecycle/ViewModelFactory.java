package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

public interface ViewModelFactory {
   ViewModel create(Class modelClass);

   /**
    * Same as create(Class), but it also receives creation extras.
    */
   ViewModel create(Class modelClass, CreationExtras extras);
}
