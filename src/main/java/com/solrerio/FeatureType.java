/*
 * Protobuf enum with three feature kinds numbered 0 to 2, plus UNRECOGNIZED for numbers outside
 * that set. forNumber is the only mapping from numbers to constants; valueMap, the verifier and
 * the deprecated valueOf all delegate to it.
 */
package com.solrerio;

import com.google.protobuf.Internal;

public enum FeatureType implements Internal.EnumLite {
    CLOUD_SYNC(0),
    DIAGNOSTIC_REPORTING(1),
    LOCATION(2),
    UNRECOGNIZED(-1);
    
    /**
     * Plain int copies of each constant's number, usable where a compile-time constant is needed,
     * such as switch labels.
     */
    public static final int CLOUD_SYNC_VALUE = 0;
    public static final int DIAGNOSTIC_REPORTING_VALUE = 1;
    public static final int LOCATION_VALUE = 2;
    public static final Internal.EnumLiteMap<FeatureType> valueMap = new Internal.EnumLiteMap<FeatureType>() {
        @Override // com.google.protobuf.Internal.EnumLiteMap
        public FeatureType findValueByNumber(int i) {
            return FeatureType.forNumber(i);
        }
    };
    private final int value;

    public static final class FeatureTypeVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new FeatureTypeVerifier();

        @Override // com.google.protobuf.Internal.EnumVerifier
        public boolean isInRange(int i) {
            // In range only for 0, 1 and 2, since forNumber returns null for every other number.
            return FeatureType.forNumber(i) != null;
        }
    }

    @Deprecated
    public static FeatureType valueOf(int i) {
        return forNumber(i);
    }

    public static FeatureType forNumber(int i) {
        // Example: forNumber(2) gives LOCATION, while forNumber(5) and forNumber(-1) give null, so
        // UNRECOGNIZED is never produced here.
        if (i == 0) {
            return CLOUD_SYNC;
        }
        if (i == 1) {
            return DIAGNOSTIC_REPORTING;
        }
        if (i != 2) {
            return null;
        }
        return LOCATION;
    }

    public static Internal.EnumLiteMap<FeatureType> internalGetValueMap() {
        return valueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return FeatureTypeVerifier.INSTANCE;
    }

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        // UNRECOGNIZED holds -1 internally but has no wire number, so asking for its number throws
        // IllegalArgumentException.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    private FeatureType(int i) {
        this.value = i;
    }
}
