// Stand-in for androidx.lifecycle CreationExtras.
package androidx.lifecycle.viewmodel;

public class CreationExtras {
}
