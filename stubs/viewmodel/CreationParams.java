// Stand-in for androidx.lifecycle CreationExtras.
package viewmodel;

public class CreationParams {
}
