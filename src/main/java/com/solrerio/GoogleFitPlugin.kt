/*
 * Connects a Flutter method channel named "google_fit_plugin" to GoogleFitManager, turning each
 * incoming call into an authorization check, a sign-out or an upload of one kind of health sample.
 * Attaching to the engine creates the channel and stores the application context. Attaching to an
 * activity stores the Activity that every call hands to a fresh GoogleFitManager. Push calls parse
 * their arguments on the calling thread, run the upload on an IO coroutine scope, and reply true
 * on the main looper once it returns.
 */
package com.solrerio

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class GoogleFitPlugin : FlutterPlugin, MethodCallHandler, ActivityAware {
    private lateinit var channel : MethodChannel
    private lateinit var activity: Activity
    private lateinit var context: Context

    /**
     * The scope uses a SupervisorJob, so a failure in one launched upload does not cancel the
     * scope for later calls.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * appName and deviceName are passed unchanged to every push call, and callers can reassign
     * them.
     */
    var appName = "Fossil"
    var deviceName = "Fossil Device"
    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(flutterPluginBinding.flutterEngine.dartExecutor,"google_fit_plugin")
        channel.setMethodCallHandler(this)
        context = flutterPluginBinding.applicationContext
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        // A new manager is built for every call from the lateinit activity, so any call that
        // arrives before onAttachedToActivity throws UninitializedPropertyAccessException.
        val ggFit = GoogleFitManager(activity)
        if (call.method == "is_authorized") {
            // This is the only branch that replies synchronously, on the thread that delivered the
            // call.
            result.success(ggFit.isAuthorized())
        } else if(call.method == "signout_google_fit"){
            // The work runs on the IO-dispatched scope, so the platform thread is not blocked. The
            // reply is posted to the main thread, where Flutter takes replies, only after the
            // awaited call returns.
            scope.launch {
                async {
                    ggFit.signOut()
                }.await()
                Handler(Looper.getMainLooper()).post { result.success(true) }
            }
        }else if(call.method == "push_activity"){
            // The arguments must be a map whose "sourceId" entry is a String. A wrong shape makes
            // the cast throw before any coroutine starts.
            val data = call.arguments as HashMap<String, Any>
            val sourceId = data["sourceId"] as String
            // Samples are parsed before the launch, so parse errors surface on the calling thread
            // rather than inside the coroutine.
            val list = GoogleFitManager.parseActivitySamples(data.toMapArray())
            scope.launch {
                async {
                    ggFit.pushActivity(list, sourceId, appName, deviceName)
                }.await()
                Handler(Looper.getMainLooper()).post { result.success(true) }
            }
        }else if(call.method == "push_heart_rate"){
            val data = call.arguments as HashMap<String, Any>
            val sourceId = data["sourceId"] as String
            val list = GoogleFitManager.parseHeartRateSamples(data.toMapArray())
            scope.launch {
                async {
                    ggFit.pushHeartRate(list, sourceId, appName, deviceName)
                }.await()
                Handler(Looper.getMainLooper()).post { result.success(true) }
            }
        }else if(call.method == "push_sleep"){
            val data = call.arguments as HashMap<String, Any>
            val sourceId = data["sourceId"] as String
            val list = GoogleFitManager.parseSleepSamples(data.toMapArray())
            scope.launch {
                async {
                    ggFit.pushSleep(list, sourceId, appName, deviceName)
                }.await()
                Handler(Looper.getMainLooper()).post { result.success(true) }
            }
        }else if(call.method == "push_workout"){
            val data = call.arguments as HashMap<String, Any>
            val sourceId = data["sourceId"] as String
            val list = GoogleFitManager.parseWorkoutSamples(data.toMapArray())
            scope.launch {
                async {
                    ggFit.pushWorkout(list, sourceId, appName, deviceName)
                }.await()
                Handler(Looper.getMainLooper()).post { result.success(true) }
            }
        }else if(call.method == "push_active_time"){
            // Unlike the other pushes, the arguments here are a bare list of Long values with no
            // sourceId entry. An empty string is passed as the source id instead.
            val list = call.arguments as List<Long>
            val listData = GoogleFitManager.parseActiveTimeSamples(list)
            scope.launch {
                async {
                    ggFit.pushActiveTime(listData, "", appName, deviceName)
                }.await()
                Handler(Looper.getMainLooper()).post { result.success(true) }
            }
        }
        else {
            // Any method name not matched above is answered with notImplemented.
            result.notImplemented()
        }
    }
    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Clearing the handler stops the channel from routing any further calls to this instance.
        channel.setMethodCallHandler(null)
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activity = binding.activity
    }

    /**
     * The stored activity is left unchanged here. It is replaced when
     * onReattachedToActivityForConfigChanges calls the attach path again.
     */
    override fun onDetachedFromActivityForConfigChanges() {

    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        this.onAttachedToActivity(binding)
    }

    override fun onDetachedFromActivity() {

    }

}
