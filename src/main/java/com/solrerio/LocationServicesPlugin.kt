/*
 * Connects a Flutter app to device location. A method channel answers one-shot requests for the
 * last known or current position, and an event channel streams position updates while the Dart
 * side listens. Each request first checks permission, then picks a fused client or a location
 * manager client from the type of options decoded from the call's config map. Channel names carry
 * the instance id, so several instances can share one messenger. The streaming client is kept in a
 * field so cancelling the stream can stop it.
 */
package com.solrerio

import android.app.Activity
import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.util.Log
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class LocationServicesPlugin(
    private val id: String,
    private val context: Context,
    private val activity: Activity?,
    binaryMessenger: BinaryMessenger
) : EventChannel.StreamHandler {

    val permissionHelper: PermissionHelper = PermissionHelper()
    /**
     * Set by startLocationUpdates and used by onCancel. One-shot requests use their own local
     * clients instead.
     */
    var client: LocationClient? = null
    private val methodChannel: MethodChannel
    private val locationEventChannel: EventChannel
    private val significantLocationEventChannel: EventChannel
    private val tag = "GeoLocationManager"

    init {
        methodChannel = MethodChannel(
            binaryMessenger,
            "fs_location_services_$id"
        )
        // Every call goes to onMethodCall, which replies through the same result.
        methodChannel.setMethodCallHandler { call, result ->
            run {
                onMethodCall(call, result)
            }
        }
        locationEventChannel =
            EventChannel(binaryMessenger, "fs_location_services_location_update_$id")
        // This instance handles listen and cancel for the position stream.
        locationEventChannel.setStreamHandler(this)
        significantLocationEventChannel = EventChannel(
            binaryMessenger,
            "fs_significant_location_services_location_update_$id"
        )
    }

    private fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Both calls expect a map argument that holds a config map. A missing or wrongly typed
        // config throws before any method is chosen.
        val arguments = call.arguments as Map<Any, Any>
        val configMap = arguments["config"] as Map<String, Any>
        val options = LocationOptions.fromMap(configMap)
        when (call.method) {
            "getLastKnownPosition" -> {
                this.getLastKnownPosition(options, {
                    try {
                        result.success(LocationMapper.toMap(it))
                    } catch (ex: Exception) {
                        // the result may no longer accept a reply
                    }
                }, {
                    try {
                        result.error(it.errorCode, it.toDescription(), null)
                    } catch (ex: Exception) {
                        // the result may no longer accept a reply
                    }
                })
            }
            "getCurrentPosition" -> {
                this.requestCurrentPosition(arguments, options, {
                    try {
                        result.success(LocationMapper.toMap(it))
                    } catch (ex: Exception) {
                        // the result may no longer accept a reply
                    }
                }, {
                    try {
                        result.error(it.errorCode, it.toDescription(), null)
                    } catch (ex: Exception) {
                        // the result may no longer accept a reply
                    }
                })
            }
        }
    }

    /**
     * GmsLocationOptions select the fused client and AndroidLocationOptions the location manager
     * client. Any other options type yields null, so no updates are started.
     */
    private fun selectClient(context: Context, options: LocationOptions): LocationClient? {
        if (options is GmsLocationOptions) {
            return FusedLocationClient(context)
        } else if (options is AndroidLocationOptions) {
            return LocationManagerClient(context)
        }
        return null
    }

    fun requestCurrentPosition(
        args: Map<Any, Any>,
        options: LocationOptions,
        positionChangedCallback: ((Location) -> Unit)?,
        errorCallback: ((LocationError) -> Unit)?
    ) {
        // timeLimit arrives in seconds and is turned into milliseconds, so 15 becomes 15000.
        checkPermissionAndRun(
            job = {
                val timeLimit = (args["timeLimit"] as Int) * 1000
                var locationFound = false
                val client = selectClient(context, options)
                if (client != null) {
                    client.startPositionUpdates(options, {
                        // The success and error paths both mark the request as answered, so the
                        // delayed timeout check stays silent.
                        locationFound = true
                        positionChangedCallback?.invoke(it)
                        // Only the first fix is wanted, so updates stop once it has been
                        // delivered.
                        client.stopPositionUpdates()
                    }, {
                        locationFound = true
                        errorCallback?.invoke(it)
                    })
                }
                // report a timeout if no position or error arrived within the time limit
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    // Runs on the main looper after timeLimit. With a null client no callback can
                    // arrive, so this path reports a timeout.
                    if (!locationFound) {
                        errorCallback?.invoke(LocationError.timeout)
                        client?.stopPositionUpdates()
                    }
                }, timeLimit.toLong())
            },
            errorCallback = errorCallback
        )
    }

    fun getLastKnownPosition(
        options: LocationOptions,
        positionChangedCallback: ((Location) -> Unit)?,
        errorCallback: ((LocationError) -> Unit)?
    ) {
        checkPermissionAndRun(
            job = {
                val client = selectClient(context, options)
                if (client != null) {
                    // The !! need both callbacks to be present, and onMethodCall always passes
                    // them.
                    client.getLastKnownPosition(positionChangedCallback!!, errorCallback!!)
                }
            },
            errorCallback = errorCallback
        )
    }

    /**
     * Runs job only when the status is whileInUse or always. A denied or deniedForever status, or
     * a PermissionException, reports permissionDenied. Any other status does nothing at all.
     * Permission is only checked here, never requested.
     */
    private fun checkPermissionAndRun(job: () -> Unit, errorCallback: ((LocationError) -> Unit)?) {
        try {
            val status = permissionHelper.checkPermissionStatus(context, activity)
            if (status == PermissionStatus.deniedForever) {
                errorCallback?.invoke(LocationError.permissionDenied)
                return
            }
            if (status == PermissionStatus.whileInUse || status == PermissionStatus.always) {
                job()
                return
            }
            if (status == PermissionStatus.denied) {
                errorCallback?.invoke(LocationError.permissionDenied)
            }
        } catch (e: PermissionException) {
            errorCallback?.invoke(LocationError.permissionDenied)
        }
    }

    fun startLocationUpdates(
        options: LocationOptions,
        positionChangedCallback: ((Location) -> Unit)?,
        errorCallback: ((LocationError) -> Unit)?
    ) {
        checkPermissionAndRun(
            job = {
                client = selectClient(context, options)
                if (client != null) {
                    // The client is stored in the field so onCancel can stop it later.
                    client!!.startPositionUpdates(options, positionChangedCallback!!, errorCallback!!)
                }
            },
            errorCallback = errorCallback
        )
    }

    /**
     * Called when the Dart side stops listening. Does nothing if no client has been started.
     */
    override fun onCancel(args: Any?) {
        Log.d(tag, "stop location update $id")
        client?.stopPositionUpdates()
    }

    override fun onListen(args: Any?, eventSink: EventChannel.EventSink?) {
        // Listen arguments use the same config map shape as method calls.
        val arguments = args as Map<Any, Any>
        val configMap = arguments["config"] as Map<String, Any>
        val options = LocationOptions.fromMap(configMap)
        Log.d(tag, "start location update $id")
        startLocationUpdates(
            options, {
                // Each position is sent as a map. When eventSink is null, updates are dropped.
                eventSink?.success(LocationMapper.toMap(it))
            },
            {
                eventSink?.error(it.errorCode, it.toDescription(), null)
            }
        )
    }
}
