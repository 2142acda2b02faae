/*
 * Wi-Fi scan states as subclasses: idle, stopped, failed with a reason, or complete with the
 * networks found. Idle and Stopped carry no data and each has a shared instance. ScanComplete has
 * value equality over its network list, while the other states keep identity equality.
 */
package com.solrerio;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ScanState {

    public static final class ScanComplete extends ScanState {
        public final List wifiNetworks;

        public ScanComplete(List<WifiNetwork> wifiNetworks) {
            Intrinsics.checkNotNullParameter(wifiNetworks, "wifiNetworks");
            super(null);
            this.wifiNetworks = wifiNetworks;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ScanComplete)) {
                return false;
            }
            // Delegates to the lists' equals, so two results with the same networks in the same
            // order are equal.
            return Intrinsics.areEqual(this.wifiNetworks, ((ScanComplete) obj).wifiNetworks);
        }

        @Override
        public int hashCode() {
            return this.wifiNetworks.hashCode();
        }

        @Override
        public String toString() {
            return "ScanComplete(wifiNetworks=" + this.wifiNetworks + ")";
        }
    }

    /**
     * No equals override, so two failures with the same reason are equal only when they are the
     * same object.
     */
    public static final class ScanFailed extends ScanState {
        public final ScanFailureReason failureReason;

        public ScanFailed(ScanFailureReason failureReason) {
            Intrinsics.checkNotNullParameter(failureReason, "failureReason");
            super(null);
            this.failureReason = failureReason;
        }
    }

    public static final class ScanIdle extends ScanState {
        public static final ScanIdle INSTANCE = new ScanIdle();

        public ScanIdle() {
            super(null);
        }
    }

    public static final class ScanStopped extends ScanState {
        public static final ScanStopped INSTANCE = new ScanStopped();

        public ScanStopped() {
            super(null);
        }
    }

    public ScanState() {
    }

    /**
     * Constructor that the subclasses reach through super(null); the marker is ignored.
     */
    public ScanState(DefaultConstructorMarker marker) {
        this();
    }
}
