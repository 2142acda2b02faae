package com.solrerio

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object CoroutineRunner {
    /** Runs [block] in [context], blocking the calling thread until it ends. */
    fun <T> runBlocking(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.runBlocking(context, block)
}

object DispatcherProvider {
    /** The dispatcher for disk and network work. */
    fun background(): CoroutineDispatcher = Dispatchers.IO
}
