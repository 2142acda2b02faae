package com.solrerio

import java.nio.ByteBuffer
import java.nio.ByteOrder

class StepThresholdRequestBuilder {
    /** [value] as the peripheral reads a count: 4 bytes, little-endian, unsigned. */
    fun toBytes(value: Long): ByteArray = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value.toInt()).array()

    companion object {
        private const val SET_CONFIG: Byte = 0x02
        private const val BUDDY_CHALLENGE_MINIMUM_STEP_THRESHOLD: Byte = 0x33

        /** The set-config request for the buddy challenge's minimum step threshold. */
        fun buildRequestData(converter: StepThresholdRequestBuilder, threshold: Long): ByteArray =
            byteArrayOf(SET_CONFIG, BUDDY_CHALLENGE_MINIMUM_STEP_THRESHOLD) + converter.toBytes(threshold)
    }
}
