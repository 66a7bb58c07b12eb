// Stand-in for kotlin.jvm.functions.Function1.
package s2;

public interface l_2 {
    Object invoke(Object p1);
}
