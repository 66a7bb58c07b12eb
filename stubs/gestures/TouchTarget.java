// Stand-in for a DivKit touch/gesture holder (plain: holds nothing).
package gestures;

public class TouchTarget {
}
