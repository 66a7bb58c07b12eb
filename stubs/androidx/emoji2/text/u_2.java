// Stand-in for androidx.emoji2 TypefaceEmojiRasterizer (one item of a metadata repo's flatbuffer list).
package androidx.emoji2.text;

import M.b_2;

public final class u_2 {
    public final Object repo;
    public final int index;

    /** repo is the metadata repo (CalcHelper kind 3) whose source field holds the M.b_2 list. */
    public u_2(Object repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    public b_2 b() {
        b_2 list;
        try {
            list = (b_2) repo.getClass().getField("source").get(repo);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        int o = list.a(6);
        if (o == 0) return null;
        int v = o + list.b;
        v += list.e.getInt(v) + 4 + index * 4;
        return new b_2(v + list.e.getInt(v), list.e);
    }

    public int codePointAt(int i) {
        b_2 item = b();
        int o = item.a(16);
        if (o == 0) return 0;
        int v = o + item.b;
        return item.e.getInt(v + item.e.getInt(v) + 4 + i * 4);
    }
}
