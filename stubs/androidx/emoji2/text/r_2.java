// Stand-in for androidx.emoji2 MetadataRepo.Node (a code point trie).
package androidx.emoji2.text;

import java.util.HashMap;

public final class r_2 {
    public final HashMap<Integer, r_2> a;
    public u_2 b;

    public r_2(int size) {
        this.a = new HashMap<>(size);
    }

    public r_2 c(int codePoint) {
        return a.get(codePoint);
    }

    public void a(u_2 item, int start, int end) {
        int cp = item.c(start);
        r_2 node = a.get(cp);
        if (node == null) a.put(cp, node = new r_2(1));
        if (end > start) node.a(item, start + 1, end); else node.b = item;
    }
}
