// Stand-in for kotlin.ResultKt.throwOnFailure (hands on to the stdlib: a kotlin.Result.Failure throws its exception).
package f2;

public final class a_2 {
    public static void f(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
