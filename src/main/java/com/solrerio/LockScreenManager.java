/*
 * Sends lock-screen change requests through a LockScreenChannel as a suspend state machine written
 * by hand. Each call takes a fresh request id from a counter shared by all calls on the manager,
 * then suspends in the channel's send. On resumption, the continuation's label routes execution to
 * the state that returns the channel's answer.
 */
package com.solrerio;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The lock-screen manager: sends change requests to the watch over its lock-screen channel.
 */
public final class LockScreenManager {
    private final LockScreenChannel channel;
    /**
     * The last issued request id, incremented under the manager's lock so that concurrent calls
     * get distinct ids, starting at 1.
     */
    private int lastRequestId;

    public LockScreenManager(LockScreenChannel channel) {
        this.channel = channel;
    }

    /**
     * Sends the request to the watch and suspends until it answers;
     * the answer is the result. Re-entered through SendChangeLockScreenRequestContinuation.
     */
    public static Object sendChangeLockScreenRequest(LockScreenManager manager, String lockScreenId, LockScreenRequest request, Continuation completion) {
        SendChangeLockScreenRequestContinuation continuation;
        // A continuation of this method with the sign bit set in flags means a resumption;
        // clearing the bit reuses its saved state instead of starting anew.
        if (completion instanceof SendChangeLockScreenRequestContinuation
                && (((SendChangeLockScreenRequestContinuation) completion).flags & Integer.MIN_VALUE) != 0) {
            continuation = (SendChangeLockScreenRequestContinuation) completion;
            continuation.flags -= Integer.MIN_VALUE;
        } else {
            continuation = new SendChangeLockScreenRequestContinuation(manager, completion);
        }
        Object result = continuation.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (continuation.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                continuation.request = manager;
                continuation.lockScreenId = lockScreenId;
                continuation.lockScreenRequest = request;
                synchronized (manager) {
                    continuation.requestId = ++manager.lastRequestId;
                }
                continuation.label = 1;
                // The label is set before send so that a later resume lands in case 1; if send
                // completes without suspending, its result is returned directly.
                result = manager.channel.send(continuation.requestId, lockScreenId, request, continuation);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return result;
    }
}
