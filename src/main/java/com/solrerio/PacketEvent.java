package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

public final class PacketEvent extends NodeEvent {
    public final byte[] packet;

    public PacketEvent(NetworkNode node, byte[] bArr) {
        Intrinsics.checkNotNullParameter(node, "node");
        Intrinsics.checkNotNullParameter(bArr, "packet");
        super(node, null);
        this.packet = bArr;
    }

    /**
     * Returns the stored array itself, so caller changes show up in this event.
     */
    public final byte[] getPacket() {
        return this.packet;
    }

    @Override
    public final String toString() {
        byte[] bArr = this.packet;
        NetworkNode node = getNode();
        int length = bArr.length;
        // Prints only the length plus an identity tag, never the packet bytes.
        return "Packet(" + node + ", len=" + length + ")@" + DebugIds.identityOf(this);
    }
}
