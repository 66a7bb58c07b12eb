// Stand-in for kotlin.coroutines.Continuation (a result is a value, or a kotlin.Result.Failure).
package j2;

public interface d_2 {
    void resumeWith(Object result);
}
