/*
 * Runs one notification-access request as a two-state suspend state machine and settles a
 * ResultCompleter read from a shared Ref. Label 0 calls requestAccess, and label 1 takes the
 * resumed Boolean. Both paths, and any throw, clear the opt-in's in-progress flag.
 */
package com.solrerio;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * One notification-access opt-in: asks the manager for access and completes the opt-in's result
 * with the outcome, ending the opt-in first.
 */
public final class NotificationAccessRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NotificationAccessOptIn optIn;
    /**
     * Holds the ResultCompleter; it is read when the body runs, so it need not be set when the
     * lambda is built.
     */
    public final Ref.ObjectRef resultRef;
    /**
     * 0 before requestAccess is called, 1 once it has suspended and its result returns through
     * invokeSuspend.
     */
    public int label;

    public NotificationAccessRequest(NotificationAccessOptIn optIn, Ref.ObjectRef resultRef, Continuation completion) {
        super(2, completion);
        this.optIn = optIn;
        this.resultRef = resultRef;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new NotificationAccessRequest(this.optIn, this.resultRef, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotificationAccessRequest) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultCompleter<Boolean> result = (ResultCompleter<Boolean>) this.resultRef.element;
        Object outcome;
        try {
            if (this.label == 0) {
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                // The label becomes 1 before the call, so a resumption after suspension takes the
                // second branch.
                outcome = this.optIn.getNotificationAccessManager().requestAccess(this);
                if (outcome == suspended) {
                    return suspended;
                }
            } else if (this.label == 1) {
                ResultKt.throwOnFailure(obj);
                // On resumption, obj is the Boolean produced by requestAccess.
                outcome = obj;
            } else {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
        } catch (Throwable e) {
            NotificationAccessOptIn.getOptInInProgress(this.optIn).set(false);
            result.fail(e);
            return Unit.INSTANCE;
        }
        NotificationAccessOptIn.getOptInInProgress(this.optIn).set(false);
        result.complete((Boolean) outcome);
        return Unit.INSTANCE;
    }
}
