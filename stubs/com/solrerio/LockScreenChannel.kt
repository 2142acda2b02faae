// Stand-in for the watch's lock-screen request channel (the watch is a device, not on this
// machine): a request waits until the watch answers it.
package com.solrerio

import kotlinx.coroutines.CompletableDeferred
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class LockScreenChannel {
    class Request(val requestId: Int, val lockScreenId: String?, val request: LockScreenRequest?)

    private val waiting = ConcurrentHashMap<Int, CompletableDeferred<Any?>>()

    /** The requests the watch received, in order. */
    val received = CopyOnWriteArrayList<Request>()

    suspend fun send(requestId: Int, lockScreenId: String?, request: LockScreenRequest?): Any? {
        val answer = CompletableDeferred<Any?>()
        waiting[requestId] = answer
        received += Request(requestId, lockScreenId, request)
        return answer.await()
    }

    /** The watch answers the request. */
    fun answer(requestId: Int, answer: Any?) {
        waiting.remove(requestId)?.complete(answer)
    }
}
