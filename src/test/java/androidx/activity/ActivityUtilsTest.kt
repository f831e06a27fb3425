/*
 * Checks ActivityUtils helpers one by one: deflate and inflate, little-endian long writing and
 * reading, deep Bundle comparison, the sRGB-to-linear curve, permission with app-op checking, and
 * argument checks that throw. Streams for inflate come from files in a TemporaryFolder, which are
 * removed after each test.
 */
package androidx.activity

import android.Manifest
import android.app.AppOpsManager
import android.os.Bundle
import android.os.Process
import androidx.core.content.PermissionChecker
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.FileInputStream

@RunWith(RobolectricTestRunner::class)
class ActivityUtilsTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private fun streamOf(bytes: ByteArray) = FileInputStream(tmp.newFile().apply { writeBytes(bytes) })

    @Test
    fun deflatedBytesInflateBackAndAShortStreamFails() {
        // 22 bytes repeated 200 times give 4,400 highly repetitive bytes, so deflate must shrink
        // them.
        val data = "pad cursor pad cursor ".repeat(200).toByteArray()
        val packed = ActivityUtils.deflate(data)
        assertTrue(packed.size < data.size)
        // inflate is told both the packed length to read and the length it must produce.
        assertArrayEquals(data, ActivityUtils.inflate(streamOf(packed), packed.size, data.size))
        val short = assertThrows(IllegalStateException::class.java) {
            // Half of the packed bytes with the full length claimed must fail with an "Invalid zip
            // data" message instead of returning short output.
            ActivityUtils.inflate(streamOf(packed.copyOf(packed.size / 2)), packed.size, data.size)
        }
        assertTrue(short.message!!.startsWith("Invalid zip data"))
    }

    @Test
    fun writeLongIsLittleEndianAndReadLongLEReadsItBack() {
        val out = ByteArrayOutputStream()
        // The lowest byte goes first: 0x0504030201 written in 5 bytes is 01 02 03 04 05.
        ActivityUtils.writeLong(out, 0x0504030201L, 5)
        assertArrayEquals(byteArrayOf(1, 2, 3, 4, 5), out.toByteArray())
        assertEquals(0x0504030201L, ActivityUtils.readLongLE(ByteArrayInputStream(out.toByteArray()), 5))
        // Bytes are read unsigned: -2 and -1 are 0xFE and 0xFF, giving 0xFE + 0xFF × 256 = 0xFFFE
        // with no sign extension.
        assertEquals(0xFFFEL, ActivityUtils.readLongLE(ByteArrayInputStream(byteArrayOf(-2, -1)), 2))
        assertThrows(IllegalStateException::class.java) {
            // Asking for 4 bytes from a 2-byte stream throws instead of padding.
            ActivityUtils.readLongLE(ByteArrayInputStream(byteArrayOf(1, 2)), 4)
        }
    }

    /**
     * Two samples differ only in the last int of an array inside a nested Bundle.
     */
    private fun sample(last: Int) = Bundle().apply {
        putString("name", "pad")
        putBundle("inner", Bundle().apply { putIntArray("sizes", intArrayOf(1, 2, last)) })
    }

    @Test
    fun bundlesEqualComparesNestedBundlesAndArrays() {
        assertTrue(ActivityUtils.bundlesEqual(sample(3), sample(3)))
        assertFalse(ActivityUtils.bundlesEqual(sample(3), sample(4)))
        assertFalse(ActivityUtils.bundlesEqual(sample(3), Bundle(sample(3)).apply { putString("name", "cursor") }))
        // A null against a Bundle is unequal, while two nulls are equal.
        assertFalse(ActivityUtils.bundlesEqual(sample(3), null))
        assertTrue(ActivityUtils.bundlesEqual(null, null))
        // "a" is visited first: a null matching a null leaves the later keys to decide.
        val withNull = { b: String -> Bundle().apply { putString("a", null); putString("b", b) } }
        assertTrue(ActivityUtils.bundlesEqual(withNull("x"), withNull("x")))
        assertFalse(ActivityUtils.bundlesEqual(withNull("x"), withNull("y")))
    }

    @Test
    fun srgbToLinearUsesBothSegments() {
        assertEquals(100f, ActivityUtils.srgbToLinear(255), 1e-4f)
        // 10/255 ≈ 0.0392 falls in the linear segment: 0.0392 / 12.92 ≈ 0.003035, returned as a
        // percentage, 0.3035.
        assertEquals(0.3035f, ActivityUtils.srgbToLinear(10), 1e-3f)
        // 128/255 ≈ 0.502 uses the power segment: ((0.502 + 0.055) / 1.055)^2.4 ≈ 0.2159, so
        // 21.59.
        assertEquals(21.586f, ActivityUtils.srgbToLinear(128), 1e-2f)
    }

    @Test
    fun checkAppPermissionLooksAtThePermissionThenItsAppOp() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(PermissionChecker.PERMISSION_DENIED, ActivityUtils.checkAppPermission(app, Manifest.permission.CAMERA))
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        assertEquals(PermissionChecker.PERMISSION_GRANTED, ActivityUtils.checkAppPermission(app, Manifest.permission.CAMERA))
        // A granted permission whose app op is set to ignored yields PERMISSION_DENIED_APP_OP.
        app.getSystemService(AppOpsManager::class.java)
            .setMode(AppOpsManager.OPSTR_CAMERA, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        assertEquals(PermissionChecker.PERMISSION_DENIED_APP_OP, ActivityUtils.checkAppPermission(app, Manifest.permission.CAMERA))
    }

    @Test
    fun badParallelismAndUnknownFeaturesThrow() {
        ActivityUtils.checkParallelism(1)
        val parallelism = assertThrows(IllegalArgumentException::class.java) { ActivityUtils.checkParallelism(0) }
        assertEquals("Expected positive parallelism level, but got 0", parallelism.message)
        val feature = assertThrows(RuntimeException::class.java) { ActivityUtils.hasFeature("NO_SUCH_FEATURE") }
        assertEquals("Unknown feature NO_SUCH_FEATURE", feature.message)
    }
}
