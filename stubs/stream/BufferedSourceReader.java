// Stand-in for okio's RealBufferedSource, reading from an InputStream.
package stream;

import java.io.IOException;
import java.io.InputStream;

public class BufferedSourceReader implements SourceReader {
    private final InputStream in;

    public BufferedSourceReader(InputStream in) {
        this.in = in;
    }

    @Override
    public byte[] readByteArray() throws IOException {
        return in.readAllBytes();
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
