package com.solrerio;

/**
 * A message's repeated field; zzc says whether it may still change.
 */
public interface flg<E> extends ProtoLists.GuardedList<E> {
    boolean zzc();
}
