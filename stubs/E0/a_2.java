// Stand-in for androidx.core Preconditions.checkArgument(expression, message).
package E0;

public final class a_2 {
    public static void e(String message, boolean expression) {
        if (!expression) throw new IllegalArgumentException(message);
    }
}
