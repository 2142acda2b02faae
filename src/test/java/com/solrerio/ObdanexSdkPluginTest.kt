/*
 * Exercises ObdanexSdkPlugin under Robolectric, with DartSide calling its "plugin_obdanex_sdk"
 * channel through the stub DartExecutor and Robolectric shadows standing in for the notification,
 * location, speech and media-session services. Calls that answer at once go through call. Calls
 * that answer later go through send, then the test feeds the shadow an event and idles the main
 * looper so the posted reply can arrive. Messages the plugin pushes to Dart unasked are collected
 * by watch.
 */
package com.solrerio

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.speech.tts.TextToSpeech
import androidx.startup.InitializationProvider
import com.obdanex.sdk.plugin_obdanex_sdk.NotificationAccessListener
import com.obdanex.sdk.plugin_obdanex_sdk.ObdanexSdkPlugin
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.FlutterException
import io.flutter.plugin.common.MethodCall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ObdanexSdkPluginTest {
    private val app = RuntimeEnvironment.getApplication()
    private val engine = FlutterEngine()
    /**
     * Attached in a field initialiser, so each test, run on a fresh instance by JUnit, gets its
     * own plugin and engine.
     */
    private val plugin = ObdanexSdkPlugin().also { it.onAttachedToEngine(FlutterPlugin.FlutterPluginBinding(app, engine)) }
    private val dart = DartSide(engine.dartExecutor)
    private val toDart = dart.watch("plugin_obdanex_sdk")
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    /**
     * A success reply is a one-element list, and this unwraps it. A FlutterException reply would
     * fail the cast, so the music test calls dart.call directly for its error case.
     */
    private fun call(method: String, arguments: Any? = null) = (dart.call("plugin_obdanex_sdk", method, arguments) as List<*>)[0]

    /**
     * Returns the live list of replies, so a test can see that none has come yet or that exactly
     * one came.
     */
    private fun send(method: String, arguments: Any?) = mutableListOf<Any?>().also { replies ->
        engine.dartExecutor.sendFromDart("plugin_obdanex_sdk", MethodCall(method, arguments)) { replies.add(it) }
    }

    private fun grantLocation() = shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)

    @Test
    fun platformVersionAndLocale() {
        assertEquals("Android ${Build.VERSION.RELEASE}", call("getPlatformVersion"))
        // Robolectric qualifiers mapped to languageCode/countryCode. For example, zh-rTW gives the
        // script-tagged "zh-Hant", pt-rBR gives "pt-BR" as the language, and en-rUS gives plain
        // "en".
        val expected = mapOf("zh-rCN" to "zh-Hans/CN", "zh-rTW" to "zh-Hant/TW", "pt-rBR" to "pt-BR/BR", "en-rUS" to "en/US")
        for ((qualifiers, locale) in expected) {
            RuntimeEnvironment.setQualifiers(qualifiers)
            val reply = call("getCurrentLocale") as Map<*, *>
            assertEquals(locale, "${reply["languageCode"]}/${reply["countryCode"]}")
        }
    }

    @Test
    fun permissionsTheUserGranted() {
        val names = listOf("location", "calendar", "microphone", "notification", "notificationAccess", "contacts")
        // "contacts" is asked for but absent from the reply, so names the plugin does not handle
        // are left out. Notifications start enabled in the shadow, hence true.
        assertEquals(mapOf("location" to false, "calendar" to false, "microphone" to false, "notification" to true,
            "notificationAccess" to false), call("getPermission", names))
        grantLocation()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.RECORD_AUDIO)
        notifications.setNotificationsEnabled(false)
        // notificationAccess follows whether the NotificationAccessListener component holds
        // listener access.
        notifications.setNotificationListenerAccessGranted(ComponentName(app, NotificationAccessListener::class.java), true)
        assertEquals(mapOf("location" to true, "calendar" to true, "microphone" to true, "notification" to false,
            "notificationAccess" to true), call("getPermission", names))
        // A lone string instead of a list of names gives an empty map, not an error.
        assertEquals(emptyMap<String, Any>(), call("getPermission", "location"))
    }

    @Test
    fun currentLocationAsAndroidReportsIt() {
        // Without location permission the reply comes at once as an error map.
        assertEquals(mapOf("error" to "permissionError"), call("getCurrentLocation", "location_accurate"))
        grantLocation()
        // With permission the reply waits for a location, so the list stays empty until the
        // simulated fix is delivered on the main looper.
        val replies = send("getCurrentLocation", "location_rough")
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 35.0; longitude = 139.5 })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(listOf(mapOf("latitude" to 35.0, "longitude" to 139.5))), replies)
    }

    @Test
    fun notificationTapReachesDartOnce() {
        assertEquals(null, call("buildNotification", mapOf("id" to "n1", "title" to "Hi", "text" to "There", "icon_name" to "ic_stat_r_icon")))
        // single() asserts the call posted exactly one notification, with icon_name resolved to
        // the drawable of that name.
        val posted = notifications.allNotifications.single()
        assertEquals(R.drawable.ic_stat_r_icon, posted.smallIcon.resId)
        // The content intent is sent twice, yet Dart must see a single click.
        posted.contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        posted.contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("onNotificationClicked n1"), toDart.map { DartSide.describe(it) })
        // A title of the wrong type comes back as the reply string "argument type mismatch" rather
        // than as an exception.
        assertEquals("argument type mismatch", call("buildNotification", mapOf("id" to "n2", "title" to 5)))
    }

    @Test
    fun mapsNotificationOpensGoogleMaps() {
        // With a Japanese default locale, the notification text is in Japanese.
        Locale.setDefault(Locale.JAPAN)
        assertEquals(null, call("rbcMapOpenActionExecutor", mapOf("inputText" to "Tokyo Station")))
        val posted = notifications.allNotifications.single()
        assertEquals("通知をタップしてGoogleマップを開いてください。", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val intent = shadowOf(posted.contentIntent).savedIntent
        // The space in the search text is percent-encoded as %20 in the geo URI.
        assertEquals(listOf(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=Tokyo%20Station"), "com.google.android.apps.maps"),
            listOf(intent.action, intent.data, intent.`package`))
    }

    @Test
    fun speechRepliesWhenTheEngineFinishes() {
        // Only French is marked available, so the later German request takes the unavailable path.
        ShadowTextToSpeech.addLanguageAvailability(Locale.FRENCH)
        val replies = send("speakWithLanguage", mapOf("lang" to "fr", "text" to "Bonjour"))
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // The shadow does not initialise by itself; the test reports SUCCESS, after which the
        // plugin speaks.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("Bonjour", tts.lastSpokenText)
        // onDone runs on a separate thread, then the main looper is idled, so the reply arrives
        // only once the plugin passes it to the main thread.
        Thread { tts.utteranceProgressListener.onDone("u1") }.apply { start(); join() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(mapOf("error" to "", "outputJson" to "TextToSpeech has ended -- u1")), replies.map { (it as List<*>)[0] })
        assertTrue(tts.isShutdown)

        val failed = send("speakWithLanguage", mapOf("lang" to "fr", "text" to "Encore"))
        val second = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        second.onInitListener.onInit(TextToSpeech.SUCCESS)
        // onError with code 5 must give exactly one reply whose error is "ErrorCode 5".
        second.utteranceProgressListener.onError("u2", 5)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, failed.size)
        assertEquals("ErrorCode 5", ((failed[0] as List<*>)[0] as Map<*, *>)["error"])

        val unavailable = send("speakWithLanguage", mapOf("lang" to "de", "text" to "Hallo"))
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        shadowOf(Looper.getMainLooper()).idle()
        // For an unavailable language the reply is a plain null result.
        assertEquals(listOf(listOf(null)), unavailable)
    }

    @Test
    fun urlSchemeRepliesWithTheDeepLink() {
        val replies = send("urlScheme", null)
        // urlScheme does not answer until a deep link arrives.
        assertEquals(emptyList<Any>(), replies)
        ObdanexSdkPlugin.UrlSchemeHandler.deliverUri(Uri.parse("obdanex://open?x=1"))
        ObdanexSdkPlugin.UrlSchemeHandler.deliverUri(Uri.parse("obdanex://open?x=2"))
        // Only the first delivered URI answers the call; the second gives no further reply.
        assertEquals(listOf(listOf("obdanex://open?x=1")), replies)
    }

    @Test
    fun musicControlAgainstTheActiveSession() {
        // "\$1" keeps a literal $1 in the template; the plugin fills $1 with the title and $2 with
        // the artist, so "stop $1/$2" becomes "stop Song/Band".
        val messages = mapOf("errorTime" to "2000", "stopMessage" to mapOf("ja" to "停止 \$1", "en" to "stop \$1/\$2"),
            "unexpectErrMessage" to mapOf("en" to "no change"))
        // With no active media session the reply is CtrlError with empty track fields.
        assertEquals(mapOf("album" to "", "title" to "", "artist" to "", "controlType" to "CtrlError"),
            call("musicControlExecutor", messages + ("controlType" to "playPause")))

        val controller = MediaController(app, MediaSession(app, "player").sessionToken)
        shadowOf(controller).setPlaybackState(PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1f).build())
        shadowOf(controller).setMetadata(MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Song")
            .putString(MediaMetadata.METADATA_KEY_ARTIST, "Band").build())
        // Registering the playing controller with the MediaSessionManager shadow makes it the
        // session the plugin controls.
        shadowOf(app.getSystemService(MediaSessionManager::class.java)).addController(controller)
        // The reply waits for the playback state to change, which the shadow's PAUSED callback
        // provides.
        val paused = send("musicControlExecutor", messages + ("controlType" to "playPause"))
        shadowOf(controller).executeOnPlaybackStateChanged(PlaybackState.Builder().setState(PlaybackState.STATE_PAUSED, 0, 0f).build())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(listOf(mapOf("result" to "stop Song/Band"))), paused)

        val ignored = send("musicControlExecutor", messages + ("controlType" to "next"))
        // "next" changes nothing, so after errorTime (2000 ms) the reply falls back to
        // unexpectErrMessage.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertEquals(listOf(listOf(mapOf("result" to "no change"))), ignored)
        // A bare string instead of a map of arguments gives a FlutterException.
        assertTrue(dart.call("plugin_obdanex_sdk", "musicControlExecutor", "next") is FlutterException)
    }

    @Test
    fun commonServiceStartsAGeofencePiece() {
        grantLocation()
        // Starts a geofence trigger centred on 35.0, 139.0 with a radius of 100 m that fires on
        // entry.
        val piece = hashMapOf("extra_action" to "start", "extra_function" to "geoFence", "extra_piece_type" to "trigger",
            "extra_iiidea_id" to "p1", "extra_preference" to hashMapOf("prefMap" to listOf(35.0, 139.0), "radius" to 100, "inOrOut" to "in"))
        assertEquals(null, call("executeCommonService", piece))
        // Latitude 36.0 is about 111 km north, outside the fence, then 35.0 is the centre. The
        // plugin must send exactly one update over the two fixes.
        for (lat in listOf(36.0, 35.0)) {
            shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = 139.0 })
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("onGeoFenceUpdate", (toDart.single() as MethodCall).method)
        // apply changes the same map in place to "end", which stops the piece.
        assertEquals(null, call("executeCommonService", piece.apply { put("extra_action", "end") }))
    }

    @Test
    fun foregroundAndBackgroundReachTheEventListener() {
        // Runs androidx.startup's InitializationProvider, which starts the initializers the app
        // declares, before any activity is built.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val events = dart.watch("plugin_obdanex_sdk/events")
        dart.call("plugin_obdanex_sdk/events", "listen")
        // Attaching, detaching and reattaching the plugin to bound activities adds no events; only
        // the built activity's lifecycle does.
        plugin.onAttachedToActivity { Activity() }
        plugin.onDetachedFromActivityForConfigChanges()
        plugin.onReattachedToActivityForConfigChanges { Activity() }
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        activity.pause().stop()
        // The background event must arrive within 800 ms of the stop, and after the foreground
        // event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        assertEquals(listOf(listOf("foreground"), listOf("background")), events)
        plugin.onDetachedFromActivity()
    }
}
