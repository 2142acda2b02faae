package com.solrerio;

/**
 * A node of the watch's network, as in events.
 */
public final class NetworkNode {
    public final String id;
    public final String name;

    public NetworkNode(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return "Node(" + id + ", " + name + ")";
    }
}
