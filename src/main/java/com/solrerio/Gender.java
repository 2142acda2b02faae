/*
 * Protobuf enum for gender with numbers 0 to 2, plus UNRECOGNIZED for any other number seen on the
 * wire. forNumber holds the only number-to-constant mapping; valueMap, the verifier and the
 * deprecated valueOf all route through it.
 */
package com.solrerio;

import com.google.protobuf.Internal;

public enum Gender implements Internal.EnumLite {
    unspecifiedGender(0),
    male(1),
    female(2),
    UNRECOGNIZED(-1);
    
    /**
     * Int constants matching each value's number, for contexts that need compile-time constants.
     */
    public static final int female_VALUE = 2;
    public static final int male_VALUE = 1;
    public static final int unspecifiedGender_VALUE = 0;
    public static final Internal.EnumLiteMap<Gender> valueMap = new Internal.EnumLiteMap<Gender>() {
        @Override // com.google.protobuf.Internal.EnumLiteMap
        public Gender findValueByNumber(int i) {
            return Gender.forNumber(i);
        }
    };
    private final int value;

    public static final class GenderVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new GenderVerifier();

        @Override // com.google.protobuf.Internal.EnumVerifier
        public boolean isInRange(int i) {
            // True exactly for 0, 1 and 2.
            return Gender.forNumber(i) != null;
        }
    }

    @Deprecated
    public static Gender valueOf(int i) {
        return forNumber(i);
    }

    public static Gender forNumber(int i) {
        // Example: forNumber(1) gives male, while forNumber(7) gives null rather than
        // UNRECOGNIZED.
        if (i == 0) {
            return unspecifiedGender;
        }
        if (i == 1) {
            return male;
        }
        if (i != 2) {
            return null;
        }
        return female;
    }

    public static Internal.EnumLiteMap<Gender> internalGetValueMap() {
        return valueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return GenderVerifier.INSTANCE;
    }

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        // UNRECOGNIZED has no real number, so its stored -1 is never returned and the call throws
        // instead.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    private Gender(int i) {
        this.value = i;
    }
}
