package com.solrerio;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;

/**
 * Base of the messages whose generated-message operations are selected by J's 1-based method
 * index (the MethodToInvoke ordinal plus one).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class lkg extends GeneratedMessageLite implements nmg {
    private static final flg<?> EMPTY_LIST = emptyList();

    private static flg<?> emptyList() {
        ProtoLists.GuardedArrayList<Object> list = new ProtoLists.GuardedArrayList<>(Collections.emptyList());
        list.makeImmutable();
        return list;
    }

    public abstract Object J(int i, Object obj, Object obj2);

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return J(method.ordinal() + 1, arg0, arg1);
    }

    protected static void G(Class messageClass, lkg defaultInstance) {
        registerDefaultInstance(messageClass, defaultInstance);
    }

    static Parser parserFor(lkg defaultInstance) {
        return new DefaultInstanceBasedParser(defaultInstance);
    }

    protected static Object D(MessageLite defaultInstance, String info, Object[] objects) {
        return newMessageInfo(defaultInstance, info, objects);
    }

    @SuppressWarnings("unchecked")
    protected static <E> flg<E> A() {
        return (flg<E>) EMPTY_LIST;
    }

    protected static <E> flg<E> B(flg<E> list) {
        int size = list.size();
        return (flg<E>) list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
    }

    protected final GeneratedMessageLite.Builder r() {
        return createBuilder();
    }

    @Override
    public final void l(OutputStream output) throws IOException {
        writeTo(output);
    }

    @Override
    public final vmg<?> v() {
        return (vmg<?>) getParserForType();
    }
}
