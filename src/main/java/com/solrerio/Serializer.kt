package com.solrerio

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlin.coroutines.Continuation

/** Stored bytes that cannot be read back. */
class cq0(message: String, cause: Throwable?) : IOException(message, cause)

/** Reads and writes the values of a store: [a] the value when nothing is stored. */
interface jd6<T> {
    fun a(): T

    fun b(t: T, output: OutputStream, continuation: Continuation<Any?>): Any

    fun c(input: InputStream, continuation: Continuation<Any?>): T
}
