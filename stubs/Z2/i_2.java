// Stand-in for okhttp RealCall (a call tracked by the dispatcher).
package Z2;

public class i_2 {
}
