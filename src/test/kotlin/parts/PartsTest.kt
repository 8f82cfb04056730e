package parts

import A.PathCopyHolder
import D2.RoundedCornerTreatment
import android.graphics.Path
import android.os.Parcel
import android.graphics.RectF
import android.graphics.Region
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.test.core.app.ApplicationProvider
import app.arrays.SortedArrays
import app.config.ConfigHolder
import app.context.CombinedContext
import app.context.ContextComponent
import app.datastore.FileStore
import app.datastore.FlowMapper
import app.datastore.InitAction
import app.metadata.ParcelableMetadata
import app.startup.AppInitializer
import android.content.Context
import flow.FlowAbortException
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import model.Accuracy
import model.Payload
import model.Quality
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import shape.CornerPathBuilder
import shape.CornerSize
import shape.PathCopies
import shape.ShapeModel
import shared.SharedHolder
import util.networkTypeName
import util.throwNullPointer
import util.throwNullPointerWithMessage

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PartsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun cornerPathBuilderRoundsA100By60Rect() {
        val path = Path()
        val collector = PathCopies()
        CornerPathBuilder().buildPath(ShapeModel(RoundedCornerTreatment(), CornerSize(10f)), 1f, RectF(0f, 0f, 100f, 60f), PathCopyHolder(collector), path)
        val bounds = RectF()
        path.computeBounds(bounds, true)
        assertEquals(RectF(0f, 0f, 100f, 60f).toString(), bounds.toString())
        val region = Region().apply { setPath(path, Region(0, 0, 100, 60)) }
        assertTrue(region.contains(50, 30) && region.contains(50, 1) && region.contains(1, 30))
        assertFalse(region.contains(1, 1) || region.contains(98, 58))
        assertTrue(collector.corners.all { it != null } && collector.edges.all { it != null })
    }

    @Test
    fun sortedArraysHitsAndMisses() {
        val ints = intArrayOf(1, 3, 5, 99)
        assertEquals(2, SortedArrays.binarySearchInt(ints, 3, 5))
        assertEquals(-3, SortedArrays.binarySearchInt(ints, 3, 4))
        assertEquals(-4, SortedArrays.binarySearchInt(ints, 3, 99))
        assertEquals(-1, SortedArrays.binarySearchLong(longArrayOf(), 0, 7L))
        assertEquals(0, SortedArrays.binarySearchLong(longArrayOf(7L, 9L), 2, 7L))
    }

    private class Named(val name: String) : ContextComponent {
        override fun toString() = name
    }

    @Test
    fun combinedContextFoldsLeftThenRight() {
        val a = Named("A")
        val b = Named("B")
        val both = CombinedContext(a, b)
        assertEquals("[A, B]", both.toString())
        assertEquals(listOf(a, b), both.foldIn(emptyList<Any>()) { acc, e -> (acc as List<*>) + e })
        assertTrue(both.any { it === b } && both.isSatisfied())
        assertFalse(both == CombinedContext(b, a))
    }

    @Test
    fun initActionKinds() {
        // kind 0: a second store on the same file is refused
        val file = File(context.filesDir, "store.txt").apply { writeText("v1") }
        val store = FileStore { file }
        assertEquals("v1", runBlocking { store.data.first() })
        // a later collector gets the data already loaded
        assertEquals("v1", runBlocking { withTimeout(5000) { store.data.first() } })
        assertThrows(IllegalStateException::class.java) { runBlocking { FileStore { file }.data.first() } }
        // kind 4: one instance, made once
        SharedHolder.instance = null
        var made = 0
        val first = InitAction(SharedHolder { made++; Any() }, 4)()
        val second = InitAction(SharedHolder { made++; Any() }, 4)()
        assertSame(first, second)
        assertEquals(1, made)
        // kind 15: only "composable" entries stay
        val screen = NavBackStackEntry.create(context, NavDestination("composable"))
        val dialog = NavBackStackEntry.create(context, NavDestination("dialog"))
        assertEquals(listOf(screen), InitAction(mutableStateOf(listOf(dialog, screen)), 15)())
    }

    @Test
    fun flowMapperKind3KeepsTheFirstValue() {
        val ref = Ref.ObjectRef<Any?>()
        assertThrows(FlowAbortException::class.java) { runBlocking { flowOf(1, 2, 3).collect(FlowMapper(ref, 3)) } }
        assertEquals(1, ref.element)
    }

    @Test
    fun createOpenHelperNeedsANameAndUsesTheNoBackupDir() {
        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SupportSQLiteDatabase) {}
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
        val initializer = AppInitializer(context, false)
        for (name in listOf(null, "")) {
            assertThrows(IllegalArgumentException::class.java) {
                initializer.createOpenHelper(ConfigHolder(null, name, callback, false))
            }
        }
        val helper = initializer.createOpenHelper(ConfigHolder(null, "parts.db", callback, false))
        val path = helper.writableDatabase.path!!
        helper.close()
        assertEquals(File(context.noBackupFilesDir, "parts.db").absolutePath, path)
    }

    @Test
    fun parcelableMetadataDefaultsAndMissingTimestamp() {
        val metadata = ParcelableMetadata(null, Payload(byteArrayOf(1)), 1700L)
        assertEquals(1700L, metadata.timestamp)
        assertEquals(Accuracy.UNKNOWN, metadata.accuracy)
        assertEquals(Quality.UNKNOWN, metadata.quality)
        assertEquals(1, metadata.level)
        assertThrows(IllegalStateException::class.java) { ParcelableMetadata(null, Payload(byteArrayOf()), -1L).timestamp }
        // from a parcel: int length, bytes, string, timestamp
        val parcel = Parcel.obtain().apply { writeInt(2); writeByteArray(byteArrayOf(7, 8)); writeString("s"); writeLong(1800L); setDataPosition(0) }
        val read = ParcelableMetadata(parcel)
        assertEquals(1800L, read.timestamp)
        assertEquals(1, read.level)
        assertArrayEquals(byteArrayOf(7, 8), read.data.bytes)
    }

    @Test
    fun textHelpers() {
        assertEquals("METERED", 5.networkTypeName())
        assertEquals("NOT_REQUIRED", 1.networkTypeName())
        assertEquals("null", 0.networkTypeName())
        throwNullPointer(1)
        assertThrows(NullPointerException::class.java) { throwNullPointer(0) }
        val e = assertThrows(NullPointerException::class.java) { throwNullPointerWithMessage(0, "no value") }
        assertEquals("no value", e.message)
    }
}
