// Stand-in for a completion handler, kotlin (Throwable?) -> Unit.
package B2;

public interface q_2 {
    void invoke(Throwable cause);
}
