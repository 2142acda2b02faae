/*
 * A suspend lambda that serves as the action for collecting logging-settings values. create binds
 * each incoming value to a fresh instance, and invokeSuspend writes that value into the api's
 * consent state without suspending.
 */
package com.solrerio;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Applies each value of the logging settings to the api's consent state.
 */
public final class LoggingSettingsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoggingConsentApi api;
    /**
     * The value being handled, set by create before invokeSuspend reads it.
     */
    public Object L$0;

    public LoggingSettingsCollector(LoggingConsentApi api, Continuation completion) {
        super(2, completion);
        this.api = api;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        LoggingSettingsCollector collector = new LoggingSettingsCollector(this.api, completion);
        collector.L$0 = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is built for each call, so each value gets its own L$0.
        return ((LoggingSettingsCollector) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LoggingConsentApi.updateConsent(this.api, this.L$0);
        return Unit.INSTANCE;
    }
}
