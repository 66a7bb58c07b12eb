// Stand-in for okio's Source.
package stream;

import java.io.Closeable;

public interface DataSource extends Closeable {
}
