/*
 * Coroutine body run with a WatchFaceMetadata value; create stores that value in L$0, and invoke
 * builds a fresh instance and runs it at once. It logs receipt when the controller's tag is
 * loggable. When the metadata carries both a style schema and complication states, it parses each
 * with the controller's own parser and pushes one combined WatchFaceEditingState to the
 * controller's StateUpdates. It never suspends.
 */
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

    public final WatchFaceEditingController controller;
    public Object L$0;

    public MetadataReceiver(WatchFaceEditingController controller, Continuation completion) {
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
        WatchFaceMetadata metadata = (WatchFaceMetadata) this.L$0;
        String tag = WatchFaceEditingController.logTag();
        // The level tested is DEBUG when DebugLogging is enabled and INFO otherwise, but the
        // message is always written with Log.d.
        if (Log.isLoggable(tag, DebugLogging.isEnabled() ? Log.DEBUG : Log.INFO)) {
            // Long messages are split into chunks that fit a single log entry.
            for (String line : StringsKt.chunked("Received metadata", 4064 - tag.length())) {
                Log.d(tag, line);
            }
        }
        // Metadata missing either part is ignored entirely, so no partially filled state is ever
        // pushed.
        if (metadata.hasStyleSchema() && metadata.hasComplicationStates()) {
            StateUpdates updates = WatchFaceEditingController.updatesOf(this.controller);
            List styleSchema = WatchFaceEditingController.styleSchemaParserOf(this.controller).parse(metadata.styleSchema());
            List complicationStates = WatchFaceEditingController.complicationStateParserOf(this.controller).parse(metadata.complicationStates());
            updates.push(new WatchFaceEditingState(styleSchema, complicationStates));
        }
        return Unit.INSTANCE;
    }
}
