// Stand-in for okio's BufferedSource interface.
package stream;

import java.io.IOException;

public interface SourceReader extends DataSource {
    byte[] readByteArray() throws IOException;
}
