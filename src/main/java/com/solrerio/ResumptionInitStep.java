package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

public final class ResumptionInitStep extends gsb {
    public final String description;
    public final String stepId;

    public ResumptionInitStep(b1b state, c1b details) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.stepId = "resumption-init-setup-step-".concat(hsb.b(state, details));
        this.description = tqb.a(state, details, "Number of times resumption init step in OOBE was ");
    }

    @Override
    public final String zza() {
        return this.stepId;
    }
}
