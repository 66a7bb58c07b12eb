// Stand-in for DivKit's histogram module (its size-recording executor is off: a task handed to it is dropped, as in DivKit).
package com.yandex.div.core.dagger;

public class DivKitHistogramsModule {
    public static void a(Runnable runnable) {
    }
}
