// Stand-in for the Flutter engine (not served by any registry): messages pass between the
// platform side and the Dart side as plain objects, routed by channel name; no codec.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Sends a message to the Dart side of the channel; the callback, if any, gets its reply. */
    void send(String channel, Object message, BinaryReply callback);

    /** Installs (or, with null, removes) the platform side's handler for the channel. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(Object reply);
    }
}
