// Stand-in for a Tasks-style OnSuccessListener.
package callbacks;

public interface SuccessListener {
    void onSuccess(Object result);
}
