/*
 * Exercises generated protobuf-lite messages and their helpers: watch-app configs whose detail
 * sits in a oneof, a repeated LogEventList, the DataStore ProtoSerializer that reads and writes
 * such a list, a level checker, and the freezable list behind repeated fields. Each test builds
 * messages, round-trips them through bytes and compares the result by value.
 */
package com.solrerio

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.ExtensionRegistryLite
import com.solrerio.flutterwatchkit.`SDKBaseWatchAppConfig$SDK_BaseWatchAppConfig` as Config
import com.solrerio.flutterwatchkit.`SDKBaseWatchAppConfig$SDK_WatchAppConfigCommuteTimeDetail` as CommuteTime
import com.solrerio.flutterwatchkit.`SDKBaseWatchAppConfig$SDK_WatchAppConfigObdanexDetail` as Obdanex
import com.solrerio.flutterwatchkit.`SDKWatchApp$SDK_WatchApp`
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking

class ProtoMessagesTest {
    @Test
    fun watchAppConfigsRoundTripWithTheirDetail() {
        val commute = Config.newBuilder().setWatchAppType(`SDKWatchApp$SDK_WatchApp`.WatchAppType.commuteTime)
            .setCommuteTimeDetail(CommuteTime.newBuilder().addAllListDestination(listOf("Home", "Office"))).build()
        val obdanex = Config.newBuilder().setWatchAppType(`SDKWatchApp$SDK_WatchApp`.WatchAppType.obdanex)
            .setObdanexDetail(Obdanex.newBuilder().setBundle("{\"applet\":1}")).build()
        val commuteBack = Config.parseFrom(commute.toByteArray())
        assertEquals(commute, commuteBack)
        // The parsed copy reports which oneof member is set and keeps the repeated destinations in
        // their order.
        assertEquals(listOf(Config.DetailCase.COMMUTETIMEDETAIL, listOf("Home", "Office")), listOf(commuteBack.detailCase, commuteBack.commuteTimeDetail.listDestinationList))
        val obdanexBack = Config.parseFrom(obdanex.toByteArray())
        // The obdanex detail reports the case RIIIVERDETAIL, and because the detail is a oneof,
        // having it set means no commute detail is present.
        assertEquals(listOf(Config.DetailCase.RIIIVERDETAIL, "{\"applet\":1}", false), listOf(obdanexBack.detailCase, obdanexBack.obdanexDetail.bundle, obdanexBack.hasCommuteTimeDetail()))

        val switched = commute.toBuilder().setObdanexDetail(Obdanex.newBuilder().setBundle("b")).build()
        assertFalse(switched.hasCommuteTimeDetail())
        val more = Config.newBuilder().setCommuteTimeDetail(CommuteTime.newBuilder().addAllListDestination(listOf("Gym"))).build()
        // Merging appends repeated entries instead of replacing them, giving Home, Office, then
        // Gym.
        assertEquals(listOf("Home", "Office", "Gym"), commute.toBuilder().mergeFrom(more).build().commuteTimeDetail.listDestinationList)
    }

    private fun item(code: Int) = LogEvent.newBuilder().setCode(code).setTimestampMillis(1000L * code).build()

    /**
     * Needs at least one code, since codes[0] seeds the builder; the remaining codes go through
     * the static LogEventList.addItems onto the list that was already built.
     */
    private fun logList(vararg codes: Int) = LogEventList.newBuilder().addItems(item(codes[0])).build().also { list ->
        codes.drop(1).forEach { LogEventList.addItems(list, item(it)) }
    }

    @Test
    fun logEventListKeepsItsItemsThroughSerialization() {
        val list = logList(3, 4)
        val back = LogEventList.getDefaultInstance().parserForType.parseFrom(list.toByteArray())
        assertEquals(list, back)
        assertFalse(back == logList(3))
        // Each item is a length-delimited field that costs one tag byte and one length byte on top
        // of its own size while that size stays under 128, so two items add 4 bytes.
        assertEquals(item(3).serializedSize + item(4).serializedSize + 4, list.serializedSize)
    }

    @Test
    fun protoSerializerWritesReadsAndRejectsCorruptBytes() = runBlocking {
        val serializer: Serializer<LogEventList> = ProtoSerializer(LogEventList.getDefaultInstance(), ExtensionRegistryLite.getEmptyRegistry())
        val out = ByteArrayOutputStream()
        val list = logList(3, 4)
        serializer.writeTo(list, out)
        assertEquals(list, serializer.readFrom(ByteArrayInputStream(out.toByteArray())))
        assertEquals(LogEventList.getDefaultInstance(), serializer.defaultValue)
        // 0x0a opens field 1 as length-delimited and 0x7f claims 127 bytes, but only one follows,
        // so parsing fails and the serializer reports it as a CorruptionException.
        val error = assertThrows(CorruptionException::class.java) { runBlocking { serializer.readFrom(ByteArrayInputStream(byteArrayOf(0x0a, 0x7f, 1))) } }
        assertEquals("Cannot read proto.", error.message)
    }

    @Test
    fun knownValueCheckerAcceptsExactlyTheKnownLevels() {
        // Only 1 through 4 pass; 0 and 5 both fall outside the accepted range.
        assertEquals(listOf(false, true, true, true, true, false), (0..5).map { KnownValueChecker.INSTANCE.isInRange(it) })
    }

    @Test
    fun guardedListFreezesAndComparesAsAList() {
        val list = ProtoLists.GuardedArrayList(listOf("a", "b"))
        assertTrue(list.add("c"))
        assertEquals(listOf("a", "b", "c"), list)
        assertEquals(listOf("a", "b", "c").hashCode(), list.hashCode())
        // Equality and hashCode follow the List contract, so a LinkedList with the same elements
        // compares equal.
        assertTrue(list == java.util.LinkedList(listOf("a", "b", "c")))
        list.makeImmutable()
        assertFalse(list.isModifiable)
        val mutators = listOf<() -> Unit>({ list.add("d") }, { list.addAll(listOf("d")) }, { list.addAll(0, listOf("d")) }, { list.clear() },
            { list.remove("zz") }, { list.removeAll(listOf("a")) }, { list.retainAll(listOf("a")) }, { list.add(0, "d") }, { list.removeAt(0) }, { list[0] = "d" })
        // Once frozen, every mutator throws, even a remove of an absent element, and the contents
        // stay as they were.
        for (mutate in mutators) assertThrows(UnsupportedOperationException::class.java) { mutate() }
        assertEquals(listOf("a", "b", "c"), list)
    }
}
