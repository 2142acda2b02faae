/*
 * A command phase whose request encodes a minimum step threshold through a shared
 * StepThresholdRequestBuilder. Its JSON form adds the threshold.
 */
package com.solrerio

import org.json.JSONObject

class SetBuddyChallengeMinimumStepThreshold(
        peripheral: Peripheral,
        delegate: PhaseDelegate,
        minimumStepThreshold: Long,
        phaseUuid: String
) : CommandPhase(
        peripheral,
        delegate,
        PhaseId.SET_BUDDY_CHALLENGE_MINIMUM_STEP_THRESHOLD,
        StepThresholdRequestBuilder.buildRequestData(
                SetBuddyChallengeMinimumStepThreshold
                        .converter,
                minimumStepThreshold
        ),
        phaseUuid = phaseUuid
) {

    /**
     * Kept because the superclass receives only the encoded request. toJSONObject reports the raw
     * value.
     */
    private val minimumStepThreshold: Long = minimumStepThreshold

    override fun toJSONObject(): JSONObject =
            JsonUtils.put(
                    super.toJSONObject(),
                    JsonKey.MINIMUM_STEP_THRESHOLD,
                    minimumStepThreshold
            )

    companion object {
        // Used inside the superclass constructor call. A companion object makes sure the builder
        // exists before any instance is built.
        val converter = StepThresholdRequestBuilder()
    }
}
