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
        val settings = usa()
        val api = drd(settings, Dispatchers.Default)
        val sync = api.start()
        yield()
        assertEquals(null, api.consent.value)
        assertTrue(sync.isActive)
        settings.write("/system_logging/settings", true)
        withTimeout(5000) { api.consent.first { it == true } }
        settings.write("/system_logging/settings", false)
        withTimeout(5000) { api.consent.first { it == false } }
        sync.cancelAndJoin()
    }

    @Test
    fun metadataWithSchemaAndStatesPushesOneEditingState() = runBlocking {
        val metadata = MutableSharedFlow<yca>()
        val controller = qrf(this, metadata)
        yield()
        metadata.emit(yca("[\"color\"]", null))
        metadata.emit(yca("[\"color\",\"hands\"]", "[{\"slot\":1}]"))
        metadata.emit(yca(null, "[]"))
        val updates = qrf.e(controller).updates.replayCache
        assertEquals(1, updates.size)
        assertEquals(listOf("color", "hands"), (updates[0] as dqf).styleSchema)
        assertEquals(1, (updates[0] as dqf).complicationStates.size)
        coroutineContext.cancelChildren()
    }

    @Test
    fun lockScreenRequestSuspendsUntilTheWatchAnswers() = runBlocking {
        val channel = LockScreenChannel()
        val reply = async { suspendCoroutineUninterceptedOrReturn<Any?> { dsc.g(dsc(channel), "ls-1", a4h("pin"), it) } }
        while (channel.received.isEmpty()) yield()
        assertFalse(reply.isCompleted)
        assertEquals(listOf("ls-1", "pin"), channel.received.map { it.lockScreenId } + channel.received.map { it.request!!.lockScreenType })
        channel.answer(channel.received[0].requestId, "accepted")
        assertEquals("accepted", reply.await())
    }

    @Test
    fun notificationAccessOptInRunsOneAtATime() {
        val app = RuntimeEnvironment.getApplication()
        val listener = ComponentName(app, "com.example.Listener")
        val manager = ypd(app, listener)
        val optIn = NotificationAccessOptIn(manager, wxa())
        assertFalse(optIn.a())
        val outcome = optIn.b()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_DETAIL_SETTINGS, shadowOf(app).nextStartedActivity.action)
        assertEquals("Opt in already in progress", assertThrows(IllegalStateException::class.java) { optIn.b() }.message)
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationListenerAccessGranted(listener, true)
        manager.onSettingsClosed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(outcome.get())
        assertTrue(optIn.a())
        optIn.b()
    }

    @Test
    fun setupStepNamesAndStatusNumbers() {
        val step = ResumptionInitStep(b1b.FAILED, c1b("timeout"))
        assertEquals("resumption-init-setup-step-failed-timeout", step.zza())
        assertTrue(step.description.startsWith("Number of times resumption init step in OOBE was failed"))
        assertEquals(listOf(1, 2, 3, 4), listOf(r8d.SUCCEEDED, r8d.USER_DENIED, r8d.FAILED, r8d.CDM_NOT_AVAILABLE)
            .map { ResultStatusSwitchMap.`$SwitchMap$com$fossil$r8d`[it.ordinal] })
    }
}
