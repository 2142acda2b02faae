/*
 * Links one StreamDownChannelHandler to the Flutter engine. Attaching registers the
 * "stream_down_channel" method channel and its downchannel event stream, and detaching clears
 * both. Each method call is routed by name to the handler.
 */
package com.solrerio

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Puts a StreamDownChannelHandler on the engine: its downchannel on an event channel, its requests
 * and piped upload on a method channel.
 */
class StreamDownChannelPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {
    /**
     * The handler is created once per plugin instance, so its state carries over if the plugin
     * detaches and attaches again.
     */
    private val handler = StreamDownChannelHandler()
    /**
     * The channels are lateinit, so onDetachedFromEngine throws
     * UninitializedPropertyAccessException if it runs before onAttachedToEngine.
     */
    private lateinit var channel: MethodChannel
    private lateinit var downchannel: EventChannel

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(binding.binaryMessenger, "stream_down_channel")
        channel.setMethodCallHandler(this)
        downchannel = EventChannel(binding.binaryMessenger, "stream_down_channel/downchannel")
        downchannel.setStreamHandler(handler)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Most branches pass the result on for the handler to answer. addGatewayHost answers null
        // right away, and unknown methods get notImplemented.
        when (call.method) {
            "request" -> handler.request(call.arguments(), result)
            "startUpload" -> handler.startUpload(call.arguments(), result)
            "writeToPipe" -> handler.writeToPipe(call.arguments(), result)
            "closePipe" -> handler.closePipeAsync(result)
            "addGatewayHost" -> {
                handler.addGatewayHost(call.arguments())
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Null handlers unregister both channels, so later messages no longer reach this plugin or
        // its handler.
        channel.setMethodCallHandler(null)
        downchannel.setStreamHandler(null)
    }
}
