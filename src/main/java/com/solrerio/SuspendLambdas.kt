package com.solrerio

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Runs a suspend lambda of the library on [value], suspending while it does. */
suspend fun Function2<Any?, Any?, Any?>.call(value: Any?): Any? = suspendCoroutineUninterceptedOrReturn { invoke(value, it) }
