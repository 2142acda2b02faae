/*
 * Checks that the protobuf enums Gender and FeatureType map numbers to constants and back through
 * forNumber, number, the internal value map and the verifier. Numbers with no constant give null
 * from forNumber and fail the verifier, and reading number on UNRECOGNIZED throws
 * IllegalArgumentException.
 */
package com.solrerio

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ProtoEnumTest {
    @Test
    fun numbersMapBothWaysAndUnknownIsRefused() {
        assertEquals(listOf(Gender.unspecifiedGender, Gender.male, Gender.female), (0..2).map { Gender.forNumber(it) })
        assertEquals(listOf(0, 1, 2), listOf(Gender.unspecifiedGender, Gender.male, Gender.female).map { it.number })
        // 7 has no Gender constant, so forNumber returns null rather than UNRECOGNIZED.
        assertNull(Gender.forNumber(7))
        assertEquals(Gender.female, Gender.internalGetValueMap().findValueByNumber(2))
        assertFalse(Gender.internalGetVerifier().isInRange(-1))
        assertThrows(IllegalArgumentException::class.java) { Gender.UNRECOGNIZED.number }

        assertEquals(listOf(FeatureType.CLOUD_SYNC, FeatureType.DIAGNOSTIC_REPORTING, FeatureType.LOCATION), (0..2).map { FeatureType.forNumber(it) })
        assertEquals(2, FeatureType.LOCATION.number)
        assertNull(FeatureType.forNumber(3))
        assertTrue(FeatureType.internalGetVerifier().isInRange(1))
        assertFalse(FeatureType.internalGetVerifier().isInRange(-1))
        // UNRECOGNIZED stands for a wire value with no known constant, so it has no number of its
        // own to return.
        assertThrows(IllegalArgumentException::class.java) { FeatureType.UNRECOGNIZED.number }
    }
}
