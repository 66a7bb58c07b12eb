// Stand-in for a flatbuffers Table as androidx.emoji2 uses it (MetadataList / MetadataItem): a = __offset, b = bb_pos, e = bb.
package M;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class b_2 {
    public final int b;
    public final int vtableStart;
    public final int vtableSize;
    public final ByteBuffer e;

    /** The root table of a buffer (getRootAs...). */
    public b_2(ByteBuffer bb) {
        this(bb.order(ByteOrder.LITTLE_ENDIAN).getInt(bb.position()) + bb.position(), bb);
    }

    public b_2(int position, ByteBuffer bb) {
        this.e = bb;
        this.b = position;
        this.vtableStart = position - bb.getInt(position);
        this.vtableSize = bb.getShort(vtableStart);
    }

    public int a(int vtableOffset) {
        return vtableOffset < vtableSize ? e.getShort(vtableStart + vtableOffset) : 0;
    }
}
