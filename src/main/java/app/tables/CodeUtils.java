/*
 * Small static helpers: a StringBuilder seeded with text, a decrement that rejects zero, and a
 * copy of the first n of the numbers 1 to 14.
 */
package app.tables;

public abstract class CodeUtils {

    public static final int[] ONE_TO_FOURTEEN = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14};

    public static StringBuilder newStringBuilder(String initial) {
        return new StringBuilder().append(initial);
    }

    public static int decrementIndex(int i) {
        // throw null raises a NullPointerException, so zero is rejected while negatives pass: 5
        // gives 4 and -1 gives -2.
        if (i == 0) throw null;
        return i - 1;
    }

    public static int[] copyPrefix(int length) {
        int[] result = new int[length];
        // length must be 0 to 14; copyPrefix(3) gives {1, 2, 3}, and larger lengths throw
        // ArrayIndexOutOfBoundsException.
        System.arraycopy(ONE_TO_FOURTEEN, 0, result, 0, length);
        return result;
    }
}
