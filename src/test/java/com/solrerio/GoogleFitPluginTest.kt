package com.solrerio

import android.app.Activity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.FlutterException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GoogleFitPluginTest {
    private val engine = FlutterEngine()
    private val dart = DartSide(engine.dartExecutor)

    init {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        GoogleFitPlugin().apply {
            onAttachedToEngine(FlutterPlugin.FlutterPluginBinding(RuntimeEnvironment.getApplication(), engine))
            onAttachedToActivity { activity }
        }
        GoogleFitService.signOut()
    }

    private fun call(method: String, arguments: Any?) = dart.call("google_fit_plugin", method, arguments)

    private fun samples(vararg maps: Map<String, Any>) = hashMapOf("sourceId" to "watch-1", "samples" to maps.toList())

    @Test
    fun authorizationFollowsSignInAndSignOut() {
        assertEquals(listOf(false), call("is_authorized", null))
        GoogleFitService.signIn(GoogleFitManager.SCOPES.values.toSet())
        assertEquals(listOf(true), call("is_authorized", null))
        assertEquals(listOf(true), call("signout_google_fit", null))
        assertEquals(listOf(false), call("is_authorized", null))
    }

    @Test
    fun eachPushStoresPointsOfItsTypeFromTheWatchSource() {
        GoogleFitService.signIn(GoogleFitManager.SCOPES.values.toSet())
        val span = mapOf("startTime" to 1000, "endTime" to 61000)
        assertEquals(listOf(true), call("push_activity", samples(span + ("steps" to 40), span + ("steps" to 12))))
        assertEquals(listOf(true), call("push_heart_rate", samples(mapOf("time" to 5000, "bpm" to 72))))
        assertEquals(listOf(true), call("push_sleep", samples(span + ("stage" to "deep"))))
        assertEquals(listOf(true), call("push_workout", samples(span + ("activity" to "running"))))
        assertEquals(listOf(true), call("push_active_time", listOf(120000L, 180000)))

        val steps = GoogleFitService.read(GoogleFitManager.TYPE_STEPS)
        assertEquals(listOf(40, 12), steps.map { it.value })
        val source = steps[0].source
        assertEquals(listOf("watch-1", "Fossil", "Fossil Device", "com.solrerio"), listOf(source.streamName, source.appName, source.deviceName, source.appPackage))
        assertEquals(listOf(72.0), GoogleFitService.read(GoogleFitManager.TYPE_HEART_RATE).map { it.value })
        assertEquals(listOf(5), GoogleFitService.read(GoogleFitManager.TYPE_SLEEP).map { it.value })
        assertEquals(listOf("running"), GoogleFitService.read(GoogleFitManager.TYPE_WORKOUT).map { it.value })
        assertEquals(listOf(120000L to 180000L, 180000L to 240000L), GoogleFitService.read(GoogleFitManager.TYPE_ACTIVE_TIME).map { it.startMillis to it.endMillis })
    }

    @Test
    fun pushWithoutSourceIdFailsBeforePushing() {
        GoogleFitService.signIn(GoogleFitManager.SCOPES.values.toSet())
        val before = GoogleFitService.read(GoogleFitManager.TYPE_HEART_RATE).size
        assertTrue(call("push_heart_rate", hashMapOf("samples" to listOf(mapOf("time" to 1, "bpm" to 60)))) is FlutterException)
        assertEquals(before, GoogleFitService.read(GoogleFitManager.TYPE_HEART_RATE).size)
    }
}
