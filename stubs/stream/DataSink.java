// Stand-in for okio's Sink.
package stream;

import java.io.Closeable;
import java.io.IOException;

public interface DataSink extends Closeable {
    void write(byte[] data, int offset, int count) throws IOException;
}
