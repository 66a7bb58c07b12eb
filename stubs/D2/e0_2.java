// Stand-in for kotlinx.coroutines Job.
package D2;

public interface e0_2 {
}
