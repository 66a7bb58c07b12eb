// Stand-in for the myTarget SDK's section load result (plain: holds nothing).
package results;

public class LoadResult {
}
