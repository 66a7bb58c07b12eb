// Stand-in for androidx.emoji2 MetadataRepo.Node (a code point trie).
package androidx.emoji2.text;

import java.util.HashMap;

public final class r_2 {
    public final HashMap<Integer, r_2> children;
    public u_2 item;

    public r_2(int size) {
        this.children = new HashMap<>(size);
    }

    public r_2 child(int codePoint) {
        return children.get(codePoint);
    }

    public void a(u_2 item, int start, int end) {
        int cp = item.codePointAt(start);
        r_2 node = children.get(cp);
        if (node == null) children.put(cp, node = new r_2(1));
        if (end > start) node.a(item, start + 1, end); else node.item = item;
    }
}
