package com.solrerio;

import android.util.Log;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

@DebugMetadata(c = "com.google.android.libraries.wear.companion.watchfaces.editor.channel.impl.WatchFaceEditingSessionControllerImpl$1", f = "WatchFaceEditingSessionControllerImpl.kt", l = {}, m = "invokeSuspend")
public final class MetadataReceiver extends SuspendLambda implements Function2<Object, Object, Object> {

    public final qrf controller;
    public Object L$0;

    public MetadataReceiver(qrf controller, Continuation completion) {
        super(2, completion);
        this.controller = controller;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        MetadataReceiver metadataReceiver = new MetadataReceiver(this.controller, completion);
        metadataReceiver.L$0 = obj;
        return metadataReceiver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MetadataReceiver) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        yca metadata = (yca) this.L$0;
        String tag = qrf.l();
        if (Log.isLoggable(tag, pya.b() ? 3 : 4)) {
            // Long messages are split into chunks that fit a single log entry.
            for (String line : StringsKt.chunked("Received metadata", 4064 - tag.length())) {
                Log.d(tag, line);
            }
        }
        if (metadata.R() && metadata.Q()) {
            t0b updates = qrf.e(this.controller);
            List styleSchema = qrf.j(this.controller).a(metadata.P());
            List complicationStates = qrf.i(this.controller).a(metadata.O());
            updates.c(new dqf(styleSchema, complicationStates));
        }
        return Unit.INSTANCE;
    }
}
