// Stand-in for a flatbuffers Table as androidx.emoji2 uses it (MetadataList / MetadataItem): a = __offset, b = bb_pos, e = bb.
package M;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class b_2 {
    public final int b;
    public final int c;
    public final int d;
    public final ByteBuffer e;

    /** The root table of a buffer (getRootAs...). */
    public b_2(ByteBuffer bb) {
        this(bb.order(ByteOrder.LITTLE_ENDIAN).getInt(bb.position()) + bb.position(), bb);
    }

    public b_2(int position, ByteBuffer bb) {
        this.e = bb;
        this.b = position;
        this.c = position - bb.getInt(position);
        this.d = bb.getShort(c);
    }

    public int a(int vtableOffset) {
        return vtableOffset < d ? e.getShort(c + vtableOffset) : 0;
    }
}
