/*
 * Holds the suspended state of LockScreenManager.sendChangeLockScreenRequest between suspension
 * points; the fields keep its locals and the resume label. On resume, invokeSuspend stores the
 * incoming result and sets the top bit of flags. It then calls sendChangeLockScreenRequest again
 * with this object and null for the other arguments.
 */
package com.solrerio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.google.android.libraries.wear.companion.lockscreen.impl.LockScreenManagerImpl", f = "LockScreenManagerImpl.kt", l = {296, 313}, m = "sendChangeLockScreenRequest")
public final class SendChangeLockScreenRequestContinuation extends ContinuationImpl {
    public int flags;
    public int label;
    public String lockScreenId;
    public LockScreenRequest lockScreenRequest;
    public final LockScreenManager outer;
    public Object result;
    public int requestId;
    public LockScreenManager request;

    public SendChangeLockScreenRequestContinuation(LockScreenManager manager, Continuation completion) {
        super(completion);
        this.outer = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= 0x80000000;
        return LockScreenManager.sendChangeLockScreenRequest(this.outer, null, null, this);
    }
}
