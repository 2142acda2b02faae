package com.solrerio;

import android.util.Log;

import java.util.List;

@iy0(c = "com.google.android.libraries.wear.companion.watchfaces.editor.channel.impl.WatchFaceEditingSessionControllerImpl$1", f = "WatchFaceEditingSessionControllerImpl.kt", l = {}, m = "invokeSuspend")
public final class MetadataReceiver extends sx6 implements zg2 {

    public final qrf controller;
    public Object L$0;

    public MetadataReceiver(qrf controller, mo0 completion) {
        super(2, completion);
        this.controller = controller;
    }

    @Override
    public final mo0 create(Object obj, mo0 completion) {
        MetadataReceiver metadataReceiver = new MetadataReceiver(this.controller, completion);
        metadataReceiver.L$0 = obj;
        return metadataReceiver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MetadataReceiver) create((yca) obj, (mo0) obj2)).invokeSuspend(ug7.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        t83.d();
        ky5.b(obj);
        yca metadata = (yca) this.L$0;
        String tag = qrf.l();
        if (Log.isLoggable(tag, pya.b() ? 3 : 4)) {
            // Long messages are split into chunks that fit a single log entry.
            for (String line : xu6.Y0("Received metadata", 4064 - tag.length())) {
                Log.d(tag, line);
            }
        }
        if (metadata.R() && metadata.Q()) {
            t0b updates = qrf.e(this.controller);
            List styleSchema = qrf.j(this.controller).a(metadata.P());
            List complicationStates = qrf.i(this.controller).a(metadata.O());
            updates.c(new dqf(styleSchema, complicationStates));
        }
        return ug7.a;
    }
}
