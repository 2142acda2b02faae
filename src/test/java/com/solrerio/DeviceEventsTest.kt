/*
 * Round-trips device events and data classes through JSON, Android Parcels and package metadata
 * serialization, and checks the HID profile holder. The bytes and read helpers turn a value into
 * raw parcel bytes and rebuild it with a given creator. Tests therefore compare the rebuilt value
 * byte for byte, without relying on equals, which most of these classes do not override.
 */
package com.solrerio

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.device.data.notification.AppNotificationControlAction
import com.solrerio.blesdk.device.data.watchapp.WorkoutWatchApp
import com.solrerio.blesdk.device.event.notification.VoiceStreamingDataNotification
import com.solrerio.blesdk.model.file.WatchParameterFile
import com.solrerio.blesdk.model.uiframework.element.ScaledSize
import com.solrerio.blesdk.model.uiframework.element.classic.complication.ComplicationTheme
import com.solrerio.blesdk.model.uiframework.packages.UIPackage
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class DeviceEventsTest {
    /**
     * Writes only the value's own fields, with no class name, so the matching creator must be
     * supplied when reading the bytes back.
     */
    private fun bytes(value: Parcelable) = Parcel.obtain().run { value.writeToParcel(this, 0); marshall().also { recycle() } }

    /**
     * Rewinds to the start after unmarshall so the creator reads from the first field, and returns
     * whatever the creator gives, null included.
     */
    private fun <T : Parcelable> read(bytes: ByteArray, creator: Parcelable.Creator<T>): T? =
        Parcel.obtain().run { unmarshall(bytes, 0, bytes.size); setDataPosition(0); creator.createFromParcel(this).also { recycle() } }

    @Test
    fun appNotificationControlEventJsonAndParcel() {
        val event = AppNotificationControlEvent(5, 1234, AppNotificationControlAction(AppNotificationControlAction.Type.REPLY, "On my way"))
        val json = event.toJSONObject()
        // The event id is expected as its name string, the sequence and uid as numbers, and the
        // action as a nested object holding its type name.
        assertEquals(listOf("APP_NOTIFICATION_EVENT", 5, "REPLY", 1234), listOf(json.get(JsonKey.EVENT_ID), json.get(JsonKey.EVENT_SEQUENCE),
            json.getJSONObject(JsonKey.ACTION).get("type"), json.get(JsonKey.NOTIFICATION_UID)))
        val parcel = Parcel.obtain()
        // writeParcelable records the class name ahead of the fields, so readParcelable can find
        // the creator through the class loader.
        parcel.writeParcelable(event, 0)
        parcel.setDataPosition(0)
        val copy = parcel.readParcelable(javaClass.classLoader, AppNotificationControlEvent::class.java)!!
        // Compared field by field because the event classes are not compared with equals.
        assertEquals(listOf(event.eventId, event.eventSequence, event.notificationUid, event.action.type, event.action.replyMessage),
            listOf(copy.eventId, copy.eventSequence, copy.notificationUid, copy.action.type, copy.action.replyMessage))
    }

    @Test
    fun creatorsRebuildWhatTheClassWrote() {
        // Mixes classes with byte arrays, a negative colour, a true flag and a string list, so
        // every int-coded and array field gets written and read.
        val values = listOf(WatchParameterFile(2, 1, byteArrayOf(1, 2, 3)) to WatchParameterFile.CREATOR, ScaledSize(0.5f, 0.25f) to ScaledSize.CREATOR,
            ComplicationTheme(-1, 0x202020, "Roboto") to ComplicationTheme.CREATOR,
            WorkoutWatchApp("workout", true, listOf("run", "swim")) to WorkoutWatchApp.CREATOR,
            VoiceStreamingDataNotification(3, byteArrayOf(7, 8), true) to VoiceStreamingDataNotification.CREATOR)
        for ((value, creator) in values) {
            // The list mixes creator types, so each one is cast to a common Parcelable creator
            // before use.
            @Suppress("UNCHECKED_CAST")
            val copy = read(bytes(value), creator as Parcelable.Creator<Parcelable>)
            assertSame(value.javaClass, copy!!.javaClass)
            // Writing the copy again must give exactly the same bytes, which shows that no field
            // was dropped or reordered.
            assertArrayEquals(bytes(value), bytes(copy))
            // newArray must size the array as asked and leave every slot null.
            assertEquals(listOf(null, null), creator.newArray(2).toList())
        }
        assertEquals("Roboto", read(bytes(ComplicationTheme(1, 2, "Roboto")), ComplicationTheme.CREATOR)!!.fontName)
    }

    @Test
    fun notificationPayloadsComeBackAsTheirClass() {
        // One shared creator must rebuild each of the three payload subclasses as its own class.
        for (payload in listOf(SimpleNotificationPayload(1, "Mail", "Hi"), ExtendedNotificationPayload(2, "Chat", "Yo", "Talk", 99L),
            GroupedNotificationPayload(3, "News", listOf("a", "b")))) {
            val copy = read(bytes(payload), NotificationPayload.CREATOR)!!
            assertSame(payload.javaClass, copy.javaClass)
            assertArrayEquals(bytes(payload), bytes(copy))
        }
        // These bytes imitate a leading type name that the creator does not know, followed by an
        // int; the creator is expected to return null for them.
        val unknown = Parcel.obtain().apply { writeString("com.example.Other"); writeInt(1) }.marshall()
        assertNull(read(unknown, NotificationPayload.CREATOR))
    }

    @Test
    fun uiPackageRoundTrip() {
        val uiPackage = UIPackage("weather", 3, listOf("main", "detail"))
        // UIPackage is a data class, so equality checks that id, version and the layout list all
        // survive serialization.
        assertEquals(uiPackage, UIPackageMetadata.deserialize(UIPackageMetadata.serialize(uiPackage)))
    }

    /**
     * Builds a distinct BluetoothProfile per call that is equal only to itself, so assertSame can
     * tell the tracked proxy apart from the others.
     */
    private fun profile() = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BluetoothProfile::class.java)) { proxy, method, args ->
        when (method.name) { "equals" -> proxy === args[0]; "hashCode" -> System.identityHashCode(proxy); else -> "profile" } } as BluetoothProfile

    @Test
    fun hidProxyHeldWhileProfileFourIsConnected() {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        val hid = profile()
        // Profile 4 gets the proxy the holder should track, and profile 1 gets an unrelated one.
        shadowOf(adapter).setProfileProxy(4, hid)
        shadowOf(adapter).setProfileProxy(1, profile())
        // Connecting profile 1 must leave the holder empty; only profile 4 fills it.
        adapter.getProfileProxy(RuntimeEnvironment.getApplication(), HidProfileServiceListener(), 1)
        assertNull(HidProfileHolder.profileProxy)
        adapter.getProfileProxy(RuntimeEnvironment.getApplication(), HidProfileServiceListener(), 4)
        assertSame(hid, HidProfileHolder.profileProxy)
        // Closing profile 1 must not clear the holder, but closing profile 4 must.
        adapter.closeProfileProxy(1, null)
        assertSame(hid, HidProfileHolder.profileProxy)
        adapter.closeProfileProxy(4, hid)
        assertNull(HidProfileHolder.profileProxy)
    }
}
