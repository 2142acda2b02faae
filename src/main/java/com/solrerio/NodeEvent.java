package com.solrerio;

/**
 * An event about a node.
 */
public abstract class NodeEvent {
    private final NetworkNode node;

    public NodeEvent(NetworkNode node, ConstructorMarker marker) {
        this.node = node;
    }

    public final NetworkNode getNode() {
        return node;
    }
}
