/*
 * Setup step whose id is "resumption-init-setup-step-" followed by a suffix from StepSuffix. Its
 * description comes from StepDescription with a fixed prefix. The constructor computes both once
 * and rejects a null state.
 */
package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

public final class ResumptionInitStep extends SetupStep {
    public final String description;
    public final String stepId;

    public ResumptionInitStep(StepState state, StepDetails details) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.stepId = "resumption-init-setup-step-".concat(StepSuffix.of(state, details));
        this.description = StepDescription.of(state, details, "Number of times resumption init step in OOBE was ");
    }

    @Override
    public final String getStepId() {
        return this.stepId;
    }
}
