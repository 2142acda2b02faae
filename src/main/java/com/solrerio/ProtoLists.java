/*
 * Holds a guarded list backed by an ArrayList. checkMutable runs before each change. Add and
 * remove bump modCount, while set leaves it unchanged because the size stays the same.
 */
package com.solrerio;

import java.util.ArrayList;
import java.util.Collection;

public final class ProtoLists {
    private ProtoLists() {
    }

    /**
     * An array-backed guarded list.
     */
    public static final class GuardedArrayList<E> extends MutableGuardList<E> {
        private final ArrayList<E> elements;

        public GuardedArrayList(Collection<E> elements) {
            // The input is copied, so later changes to the given collection do not show here, nor
            // the reverse.
            this.elements = new ArrayList<>(elements);
        }

        @Override
        public E get(int index) {
            return elements.get(index);
        }

        @Override
        public int size() {
            return elements.size();
        }

        @Override
        public void add(int index, E element) {
            checkMutable();
            elements.add(index, element);
            modCount++;
        }

        @Override
        public E set(int index, E element) {
            checkMutable();
            return elements.set(index, element);
        }

        @Override
        public E remove(int index) {
            checkMutable();
            // modCount is bumped before the removal, so an out-of-range index still counts as a
            // change before it throws.
            modCount++;
            return elements.remove(index);
        }

        @Override
        public GuardedArrayList<E> mutableCopyWithCapacity(int capacity) {
            // The copy gets its own backing list. Growing its capacity then leaves this list
            // alone, and a capacity below the current size has no effect.
            GuardedArrayList<E> copy = new GuardedArrayList<>(elements);
            copy.elements.ensureCapacity(capacity);
            return copy;
        }
    }
}
