package com.solrerio;

/**
 * One notification-access opt-in: asks the manager for access and completes the opt-in's result
 * with the outcome, ending the opt-in first.
 */
public final class wrd extends sx6 implements zg2 {
    public final NotificationAccessOptIn optIn;
    public final ir5 resultRef;
    public int label;

    public wrd(NotificationAccessOptIn optIn, ir5 resultRef, mo0 completion) {
        super(2, completion);
        this.optIn = optIn;
        this.resultRef = resultRef;
    }

    @Override
    public final mo0 create(Object obj, mo0 completion) {
        return new wrd(this.optIn, this.resultRef, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((wrd) create((up0) obj, (mo0) obj2)).invokeSuspend(ug7.a);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invokeSuspend(Object obj) {
        Object suspended = t83.d();
        q0b<Boolean> result = (q0b<Boolean>) this.resultRef.element;
        Object outcome;
        try {
            if (this.label == 0) {
                ky5.b(obj);
                this.label = 1;
                outcome = this.optIn.getNotificationAccessManager().requestAccess(this);
                if (outcome == suspended) {
                    return suspended;
                }
            } else if (this.label == 1) {
                ky5.b(obj);
                outcome = obj;
            } else {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
        } catch (Throwable e) {
            NotificationAccessOptIn.getOptInInProgress(this.optIn).set(false);
            result.c(e);
            return ug7.a;
        }
        NotificationAccessOptIn.getOptInInProgress(this.optIn).set(false);
        result.b((Boolean) outcome);
        return ug7.a;
    }
}
