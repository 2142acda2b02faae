/*
 * Defines a protobuf-lite enum of watch app types with the wire numbers 0, 1 and 2. It also keeps
 * a static map that the protobuf runtime uses to turn a wire number back into a constant. The
 * map's findValueByNumber hands every lookup to forNumber, so the two always agree.
 */
package com.solrerio.flutterwatchkit;

import com.google.protobuf.Internal;

public final class SDKWatchApp$SDK_WatchApp {
    /**
     * The holder class only groups the enum and cannot be instantiated.
     */
    private SDKWatchApp$SDK_WatchApp() {
    }

    public enum WatchAppType implements Internal.EnumLite {
        unspecifiedWatchApp(0),
        commuteTime(1),
        obdanex(2),
        /**
         * UNRECOGNIZED stands for wire numbers other than 0, 1 or 2. forNumber never returns it,
         * and getNumber throws for it.
         */
        UNRECOGNIZED(-1);

        public static final int unspecifiedWatchApp_VALUE = 0;
        public static final int commuteTime_VALUE = 1;
        public static final int obdanex_VALUE = 2;
        /**
         * Returned by internalGetValueMap, so that the protobuf runtime can resolve numbers it
         * reads off the wire.
         */
        public static final Internal.EnumLiteMap<WatchAppType> valueMap = new Internal.EnumLiteMap<WatchAppType>() {
            @Override // com.google.protobuf.Internal.EnumLiteMap
            public WatchAppType findValueByNumber(int i) {
                return WatchAppType.forNumber(i);
            }
        };
        private final int value;

        /**
         * Returns null for anything but 0, 1 or 2.
         */
        public static WatchAppType forNumber(int i) {
            if (i == 0) {
                return unspecifiedWatchApp;
            }
            if (i == 1) {
                return commuteTime;
            }
            // The checks run in order, so 2 reaches the last return and gives obdanex, while a
            // value such as 5 or -1 returns null here.
            if (i != 2) {
                return null;
            }
            return obdanex;
        }

        public static Internal.EnumLiteMap<WatchAppType> internalGetValueMap() {
            return valueMap;
        }

        @Override // com.google.protobuf.Internal.EnumLite
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Each constant stores its wire number at creation, and getNumber returns it.
         */
        private WatchAppType(int i) {
            this.value = i;
        }
    }
}
