package com.solrerio

import java.io.InputStream
import java.io.OutputStream
import kotlin.coroutines.Continuation

/**
 * Reads and writes protobuf messages. a() supplies defaultValue when there is nothing to read.
 */
class ProtoSerializer<T : nmg>(
    private val defaultValue: T,
    private val extensionRegistry: rjg
) : jd6<T> {
    override fun a(): T = defaultValue

    override fun b(t: T, output: OutputStream, continuation: Continuation<Any?>): Any {
        return t.l(output)
    }

    override fun c(input: InputStream, continuation: Continuation<Any?>): T {
        try {
            // Parses with the default instance's parser and the registry. Parse errors are
            // rethrown as cq0.
            val value = defaultValue.v().b(input, extensionRegistry)
            return value as T
        } catch (error: ilg) {
            throw cq0("Cannot read proto.", error)
        }
    }
}
