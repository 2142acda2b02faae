/*
 * Covers small unrelated helpers: keyframe search in a ChunkIndex, CAM16 hue and chroma under
 * fixed viewing conditions, lookup tables with their inverses, a map factory and byte converter,
 * supplier, consumer and listener wrappers, scan and packet value types, and package views with
 * the incomplete-hierarchy error. Each test pins exact outputs, including edge inputs such as
 * negative times, out-of-range text and nulls.
 */
package com.solrerio

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class UtilityFragmentsTest {
    @Test
    fun chunkIndexFindsKeyframes() {
        val flags = intArrayOf(1, 0, 1, 0)
        val index = ChunkIndex(null, longArrayOf(0, 10, 20, 30), intArrayOf(10, 10, 10, 10), 10, longArrayOf(0, 100, 200, 300), flags, 400)
        // Keyframes sit at indexes 0 and 2 (times 0 and 200); a time before 0 gives -1, 150 falls
        // back to 0, and an exact hit such as 200 returns that index.
        assertEquals(listOf(-1, 0, 0, 2, 2), listOf(-5L, 0L, 150L, 200L, 350L).map { index.getKeyframeBefore(it) })
        // Searching forward, -5 finds index 0, 150 and 200 both find 2, and 250 finds nothing
        // because index 3 is not a keyframe.
        assertEquals(listOf(0, 2, 2, -1), listOf(-5L, 150L, 200L, 250L).map { index.getKeyframeAfter(it) })
        // The constructor writes into the caller's flags array: entry 3 was 0 and now holds
        // 536870912, which is 1 shl 29.
        assertEquals(536870912, flags[3])
        // Arrays of different lengths are refused.
        assertThrows(IllegalArgumentException::class.java) { ChunkIndex(null, longArrayOf(0), intArrayOf(1, 2), 2, longArrayOf(0), intArrayOf(1), 1) }
    }

    @Test
    fun cam16HueAndChromaUnderDefaultConditions() {
        val expected = mapOf(0xFFFF0000.toInt() to (27.408 to 113.357), 0xFF00FF00.toInt() to (142.139 to 108.410),
            0xFF0000FF.toInt() to (282.788 to 87.230), 0xFFFFFFFF.toInt() to (209.492 to 2.869))
        // sRGB's D65 white on a mid-grey (L* 50) background, lit at 200/π cd/m² of that grey, average surround.
        val conditions = ViewingConditions(doubleArrayOf(95.047, 100.0, 108.883), 200 / Math.PI * 0.18418651851244416, 50.0, 2.0, false)
        for ((argb, hueAndChroma) in expected) {
            val cam = Cam16Color.fromInt(argb, conditions)
            assertEquals(hueAndChroma.first, cam.hue, 0.001)
            assertEquals(hueAndChroma.second, cam.chroma, 0.001)
        }
        // Black must come out with zero chroma.
        assertEquals(0.0, Cam16Color.fromInt(0xFF000000.toInt(), conditions).chroma, 0.0001)
    }

    @Test
    fun integerTablesLookUpAndInvert() {
        assertEquals(listOf(58, 61, 0), listOf(0, 54, 1).map { IntegerMapTables.lookupExtended(it) })
        assertEquals(listOf(1, 0), listOf(4, 99).map { IntegerMapTables.lookupLarge(it) })
        assertEquals(listOf(4, 6), listOf(1, 2).map { IntegerMapTables.largeInverse[it] })
        assertEquals(0, IntegerMapTables.extendedInverse[58])
        // The extended inverse holds exactly one entry per forward entry.
        assertEquals(IntegerMapTables.extendedMap.size, IntegerMapTables.extendedInverse.size)
        assertEquals(listOf(5, 0), listOf(5, 6).map { IntegerMapTables.lookupFiveByDiatonicBase(it) })
    }

    @Test
    fun mapFactoryAndByteConverter() {
        val map = HashMapFactory().newMap(10)
        assertTrue(map.isEmpty())
        assertNotSame(map, HashMapFactory().newMap(10))
        assertEquals(listOf<Byte>(-128, 127), listOf("-128", "127").map { ByteConverter().deserialize(it) })
        assertEquals("-5", ByteConverter().serialize(-5))
        // 128 lies one past Byte.MAX_VALUE and abc is not a number, so both throw.
        for (text in listOf("128", "abc")) assertThrows(NumberFormatException::class.java) { ByteConverter().deserialize(text) }
    }

    @Test
    fun suppliersConsumersAndFirstDataListener() {
        val supplier = ProtoSupplier(SourceHolder("schema"))
        val first = supplier.get() as SourceEntry
        assertEquals("schema", first.source)
        // Each get builds a new SourceEntry rather than returning a cached one.
        assertNotSame(first, supplier.get())
        val seen = mutableListOf<Any?>()
        FunctionConsumer { seen.add(it) }.onValue("v")
        assertEquals(listOf("v"), seen)
        var empties = 0
        val listener = FirstDataListener(DataWatcher { empties++ })
        // Of the three outcomes, only the empty list reaches the watcher; the non-empty list and
        // the failure are ignored, so the count is 1.
        listOf(Outcome(emptyList<Any>()), Outcome(listOf(1)), Outcome(Outcome.Failure(Exception()))).forEach { listener.invoke(it) }
        assertEquals(1, empties)
    }

    @Test
    fun scanStatesAndPacketEvents() {
        val networks = listOf(WifiNetwork("home", -40))
        assertEquals(ScanState.ScanComplete(networks), ScanState.ScanComplete(listOf(WifiNetwork("home", -40))))
        // ScanComplete compares and hashes by its list, so its hash equals the list's own hash.
        assertEquals(networks.hashCode(), ScanState.ScanComplete(networks).hashCode())
        assertNotEquals(ScanState.ScanComplete(networks), ScanState.ScanComplete(emptyList()))
        // ScanFailed has no value equality, so two instances with the same reason differ.
        assertNotEquals(ScanState.ScanFailed(ScanFailureReason.TIMEOUT), ScanState.ScanFailed(ScanFailureReason.TIMEOUT))
        val packet = PacketEvent(NetworkNode("n1", "Watch"), byteArrayOf(42, 43, 44))
        // toString names the node and the payload length and is followed by "@" and further text.
        assertTrue(packet.toString().startsWith("Packet(Node(n1, Watch), len=3)@"))
        assertArrayEquals(byteArrayOf(42, 43, 44), packet.packet)
        assertThrows(NullPointerException::class.java) { PacketEvent(NetworkNode("n1", "Watch"), null) }
        // Null payloads and null network lists are rejected with NullPointerException at
        // construction.
        assertThrows(NullPointerException::class.java) { ScanState.ScanComplete(null) }
    }

    @Test
    fun packageViewsAndHierarchyErrors() {
        val module = object : ModuleInfo {}
        val storage = object : StorageManager {}
        val factory = PackageViewFactory.DefaultPackageViewFactory.INSTANCE
        val name = QualifiedName("com.example")
        val view = factory.createPackageView(module, name, storage)
        assertEquals(listOf(module, name, storage), listOf(view.module, view.fqName, view.storageManager))
        // The factory builds a new view on every call, even for the same arguments.
        assertNotSame(view, factory.createPackageView(module, name, storage))
        assertSame(PackageViewFactory.Companion.packageViewKey, PackageViewFactory.COMPANION.key)
        val error = assertThrows(IllegalStateException::class.java) {
            IncompleteHierarchyReporter.INSTANCE.reportIncompleteHierarchy(ClassInfo { "com.example.Child" }, listOf("com.example.Base"))
        }
        // The reporter throws instead of returning, and its message names the child and its
        // unresolved classes.
        assertEquals("Incomplete hierarchy for class com.example.Child, unresolved classes [com.example.Base]", error.message)
    }
}
