/*
 * Coroutine body that reads the "/system_logging/settings" entry from the API's
 * WatchSettingsStore. It then collects the resulting SettingValues with a LoggingSettingsCollector
 * bound to the same LoggingConsentApi. label records the resume point: 0 starts the read, 1
 * resumes after the read with its result, and 2 means collection has finished. When either
 * suspending call returns the suspension marker, invokeSuspend returns that marker and is entered
 * again later with the result.
 */
package com.solrerio;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.google.android.libraries.wear.companion.optin.logging.impl.LoggingConsentApiImpl$1", f = "LoggingConsentApiImpl.kt", l = {101, 101}, m = "invokeSuspend")
public final class LoggingConsentSync extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LoggingConsentApi $api;
    public int label;

    public LoggingConsentSync(LoggingConsentApi api, Continuation completion) {
        super(2, completion);
        this.$api = api;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new LoggingConsentSync(this.$api, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoggingConsentSync) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            WatchSettingsStore settings = LoggingConsentApi.settingsOf(this.$api);
            // label is set before the read, so a suspended read resumes in the label-1 branch with
            // obj holding the settings.
            this.label = 1;
            obj = settings.read("/system_logging/settings", this);
            if (obj == suspended) {
                return suspended;
            }
        } else if (i != 1) {
            ResultKt.throwOnFailure(obj);
            return Unit.INSTANCE;
        } else {
            ResultKt.throwOnFailure(obj);
        }
        LoggingConsentApi api = this.$api;
        this.label = 2;
        // obj holds SettingValues at this point, whether the read finished immediately or its
        // result arrived on resume.
        if (((SettingValues) obj).collect(new LoggingSettingsCollector(api, null), this) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}
