package com.solrerio

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Runs a suspend lambda of the library on [value], suspending while it does. */
suspend fun zg2.call(value: Any?): Any? = suspendCoroutineUninterceptedOrReturn { invoke(value, mo0.of(it)) }
