// Stand-in for Minecraft's DefaultedList (plain, for running the mod without the game).
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// a list whose fixed-size form is filled with (and cleared back to) a default element
public class class_2371<E> extends AbstractList<E> {
    private final List<E> delegate;
    private final E initialElement;

    protected class_2371(List<E> delegate, E initialElement) { this.delegate = delegate; this.initialElement = initialElement; }

    @SuppressWarnings("unchecked")
    public static <E> class_2371<E> method_10213(int size, E defaultValue) {  // ofSize
        java.util.Objects.requireNonNull(defaultValue);
        Object[] a = new Object[size];
        Arrays.fill(a, defaultValue);
        return new class_2371<>(Arrays.asList((E[]) a), defaultValue);
    }
    public static <E> class_2371<E> method_10211() { return new class_2371<>(new ArrayList<>(), null); }  // of

    @Override public E get(int i) { return delegate.get(i); }
    @Override public E set(int i, E e) { java.util.Objects.requireNonNull(e); return delegate.set(i, e); }
    @Override public void add(int i, E e) { java.util.Objects.requireNonNull(e); delegate.add(i, e); }
    @Override public E remove(int i) { return delegate.remove(i); }
    @Override public int size() { return delegate.size(); }
    @Override public void clear() {
        if (initialElement == null) super.clear();
        else for (int i = 0; i < size(); i++) set(i, initialElement);
    }
}
