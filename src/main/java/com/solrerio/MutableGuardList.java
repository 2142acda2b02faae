/*
 * Base for protobuf list types that can be frozen. Every mutating method defined here calls
 * checkMutable first and throws UnsupportedOperationException once makeImmutable has cleared the
 * flag. Subclasses supply storage through get, size and remove(int), and AbstractList routes add
 * and the bulk operations through their positional methods. equals and hashCode are computed by
 * index, so lists with the same elements in the same order match any List implementation.
 */
package com.solrerio;

import com.google.protobuf.Internal;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public abstract class MutableGuardList<E> extends AbstractList<E> implements Internal.ProtobufList<E> {
    /**
     * Starts true; makeImmutable sets it to false and nothing here sets it back.
     */
    public boolean isMutable = true;

    /**
     * Public so subclasses can guard their own positional mutators with the same check.
     */
    public void checkMutable() {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override // java.util.AbstractList, java.util.List, java.util.AbstractCollection, java.util.Collection
    public boolean add(E e) {
        checkMutable();
        // AbstractList.add appends through add(size(), e), which a subclass must override or it
        // throws UnsupportedOperationException.
        return super.add(e);
    }

    @Override // java.util.AbstractList, java.util.List, java.util.AbstractCollection, java.util.Collection
    public boolean addAll(Collection<? extends E> collection) {
        checkMutable();
        return super.addAll(collection);
    }

    @Override // java.util.AbstractList, java.util.AbstractCollection, java.util.Collection
    public void clear() {
        checkMutable();
        super.clear();
    }

    @Override // java.util.AbstractList, java.lang.Object, java.util.AbstractCollection, java.util.List
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        // For lists without random access, AbstractList.equals is used, which walks both with
        // iterators instead of calling get(i).
        if (!(obj instanceof RandomAccess)) {
            return super.equals(obj);
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            // Elements are compared pairwise in order, so [1, 2] and [2, 1] differ at index 0 even
            // though they hold the same elements.
            if (!get(i).equals(list.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            // Same formula as List.hashCode, so equal lists hash alike whatever their class; for
            // example, [5] gives 31 * 1 + 5 = 36.
            i = (i * 31) + get(i2).hashCode();
        }
        return i;
    }

    @Override // com.google.protobuf.Internal.ProtobufList
    public final void makeImmutable() {
        // One-way: afterwards add, clear, remove and the bulk operations here all throw.
        this.isMutable = false;
    }

    @Override // com.google.protobuf.Internal.ProtobufList
    public boolean isModifiable() {
        return this.isMutable;
    }

    @Override // java.util.AbstractList, java.util.List
    public abstract E remove(int i);

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean remove(Object obj) {
        checkMutable();
        // Removes only the first equal element, by index through the subclass's remove(int); an
        // absent element returns false and leaves the list unchanged.
        int indexOf = indexOf(obj);
        if (indexOf == -1) {
            return false;
        }
        remove(indexOf);
        return true;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean removeAll(Collection<?> collection) {
        checkMutable();
        // Checked up front so a frozen list throws even when the collection is empty and the
        // superclass would never reach a remove.
        return super.removeAll(collection);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean retainAll(Collection<?> collection) {
        checkMutable();
        // Same early check as removeAll, so a frozen list fails even if every element would be
        // retained.
        return super.retainAll(collection);
    }

    @Override // java.util.AbstractList, java.util.List
    public boolean addAll(int i, Collection<? extends E> collection) {
        checkMutable();
        return super.addAll(i, collection);
    }
}
