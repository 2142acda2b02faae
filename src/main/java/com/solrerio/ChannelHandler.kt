package com.solrerio

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import kotlin.coroutines.EmptyCoroutineContext

/** Answers each call on its channel with the map that [execute] gives for the call's method. */
abstract class ChannelHandler {
    abstract fun getChannelName(): String

    abstract suspend fun execute(methodName: String): Map<*, *>

    fun register(messenger: BinaryMessenger) {
        MethodChannel(messenger, getChannelName()).setMethodCallHandler { call, result ->
            result.success(CoroutineRunner.runBlocking(EmptyCoroutineContext) { execute(call.method) })
        }
    }
}
