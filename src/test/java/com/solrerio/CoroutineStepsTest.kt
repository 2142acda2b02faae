/*
 * Exercises several coroutine-driven setup pieces under Robolectric. It covers the logging consent
 * flow that mirrors a watch setting and the watch face controller that turns metadata into editing
 * state. It also covers a lock screen request that suspends until the watch answers, the
 * notification access opt-in that allows one request at a time, and setup step naming with a
 * lookup from result status to number.
 */
package com.solrerio

import android.app.NotificationManager
import android.content.ComponentName
import android.os.Looper
import android.provider.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@RunWith(RobolectricTestRunner::class)
class CoroutineStepsTest {
    @Test
    fun loggingConsentFollowsTheWatchSettings() = runBlocking {
        val settings = WatchSettingsStore()
        val api = LoggingConsentApi(settings, Dispatchers.Default)
        // start returns a running job; after one yield, consent is still null because no setting
        // has been written yet.
        val sync = api.start()
        yield()
        assertEquals(null, api.consent.value)
        assertTrue(sync.isActive)
        settings.write("/system_logging/settings", true)
        // Each wait gives the flow five seconds to reflect the value just written, so a lost
        // update fails the test instead of hanging it.
        withTimeout(5000) { api.consent.first { it == true } }
        settings.write("/system_logging/settings", false)
        withTimeout(5000) { api.consent.first { it == false } }
        sync.cancelAndJoin()
    }

    @Test
    fun metadataWithSchemaAndStatesPushesOneEditingState() = runBlocking {
        val metadata = MutableSharedFlow<WatchFaceMetadata>()
        val controller = WatchFaceEditingController(this, metadata)
        yield()
        // Only the middle emission has both a style schema and complication states, so exactly one
        // update is expected: the first lacks states and the third lacks a schema.
        metadata.emit(WatchFaceMetadata("[\"color\"]", null))
        metadata.emit(WatchFaceMetadata("[\"color\",\"hands\"]", "[{\"slot\":1}]"))
        metadata.emit(WatchFaceMetadata(null, "[]"))
        val updates = WatchFaceEditingController.updatesOf(controller).updates.replayCache
        assertEquals(1, updates.size)
        assertEquals(listOf("color", "hands"), (updates[0] as WatchFaceEditingState).styleSchema)
        assertEquals(1, (updates[0] as WatchFaceEditingState).complicationStates.size)
        // Cancels the controller's collector that was started in this scope; otherwise runBlocking
        // would wait on it forever.
        coroutineContext.cancelChildren()
    }

    @Test
    fun lockScreenRequestSuspendsUntilTheWatchAnswers() = runBlocking {
        val channel = LockScreenChannel()
        // The continuation goes straight to sendChangeLockScreenRequest, so the async result stays
        // open until the channel answers that request.
        val reply = async { suspendCoroutineUninterceptedOrReturn<Any?> { LockScreenManager.sendChangeLockScreenRequest(LockScreenManager(channel), "ls-1", LockScreenRequest("pin"), it) } }
        // Spins until the request reaches the channel, which makes the not-completed check below
        // meaningful.
        while (channel.received.isEmpty()) yield()
        assertFalse(reply.isCompleted)
        assertEquals(listOf("ls-1", "pin"), channel.received.map { it.lockScreenId } + channel.received.map { it.request!!.lockScreenType })
        // Answering with the received request's id resumes the suspended call, so await returns
        // the answer text.
        channel.answer(channel.received[0].requestId, "accepted")
        assertEquals("accepted", reply.await())
    }

    @Test
    fun notificationAccessOptInRunsOneAtATime() {
        val app = RuntimeEnvironment.getApplication()
        val listener = ComponentName(app, "com.example.Listener")
        val manager = NotificationAccessManager(app, listener)
        val optIn = NotificationAccessOptIn(manager, LibraryDispatchers())
        assertFalse(optIn.isAccessGranted())
        val outcome = optIn.requestAccess()
        // Idling the main looper lets the opt-in launch the notification listener detail settings
        // screen.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_DETAIL_SETTINGS, shadowOf(app).nextStartedActivity.action)
        // A second request made while the first is still pending must throw, with this exact
        // message.
        assertEquals("Opt in already in progress", assertThrows(IllegalStateException::class.java) { optIn.requestAccess() }.message)
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationListenerAccessGranted(listener, true)
        // Access is granted first and the settings screen is then reported closed, so after idling
        // the pending outcome resolves to true.
        manager.onSettingsClosed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(outcome.get())
        assertTrue(optIn.isAccessGranted())
        // Once the first request has finished, a new one no longer throws.
        optIn.requestAccess()
    }

    @Test
    fun setupStepNamesAndStatusNumbers() {
        val step = ResumptionInitStep(StepState.FAILED, StepDetails("timeout"))
        // The id joins a fixed prefix, the state and the detail: FAILED with timeout gives
        // resumption-init-setup-step-failed-timeout.
        assertEquals("resumption-init-setup-step-failed-timeout", step.stepId)
        assertTrue(step.description.startsWith("Number of times resumption init step in OOBE was failed"))
        // The table is indexed by ordinal and must map SUCCEEDED, USER_DENIED, FAILED and
        // CDM_NOT_AVAILABLE to 1, 2, 3 and 4.
        assertEquals(listOf(1, 2, 3, 4), listOf(CompanionRequestResult.SUCCEEDED, CompanionRequestResult.USER_DENIED, CompanionRequestResult.FAILED, CompanionRequestResult.CDM_NOT_AVAILABLE)
            .map { ResultStatusSwitchMap.`$SwitchMap$com$fossil$CompanionRequestResult`[it.ordinal] })
    }
}
