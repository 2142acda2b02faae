/*
 * Node event carrying a raw packet byte array, stored as passed without copying. toString shows
 * the node, the packet's length and an identity tag from DebugIds, never the packet bytes.
 */
package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

public final class PacketEvent extends NodeEvent {
    public final byte[] packet;

    public PacketEvent(NetworkNode node, byte[] packet) {
        Intrinsics.checkNotNullParameter(node, "node");
        Intrinsics.checkNotNullParameter(packet, "packet");
        super(node, null);
        this.packet = packet;
    }

    public final byte[] getPacket() {
        return this.packet;
    }

    @Override
    public final String toString() {
        return "Packet(" + getNode() + ", len=" + this.packet.length + ")@" + DebugIds.identityOf(this);
    }
}
