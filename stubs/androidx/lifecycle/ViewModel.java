// Stand-in for androidx.lifecycle ViewModel.
package androidx.lifecycle;

public class ViewModel {
}
