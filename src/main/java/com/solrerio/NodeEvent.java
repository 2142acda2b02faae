/*
 * Base for events about a network node; subclasses supply the node, which getNode returns.
 */
package com.solrerio;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * An event about a node.
 */
public abstract class NodeEvent {
    private final NetworkNode node;

    public NodeEvent(NetworkNode node, DefaultConstructorMarker marker) {
        this.node = node;
    }

    public final NetworkNode getNode() {
        return node;
    }
}
