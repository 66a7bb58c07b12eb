// Stand-in for kotlin.collections.ArrayDeque as Java sees it (size() and getSize() are one).
package collection;

import java.util.AbstractList;
import java.util.ArrayList;

public final class DequeList<E> extends AbstractList<E> {
    private final ArrayList<E> a = new ArrayList<>();

    @Override public E get(int index) { return a.get(index); }

    @Override public int size() { return a.size(); }

    public int getSize() { return a.size(); }

    @Override public E set(int index, E e) { return a.set(index, e); }

    @Override public void add(int index, E e) { a.add(index, e); modCount++; }

    @Override public E remove(int index) { modCount++; return a.remove(index); }
}
