/*
 * Checks zipLogFiles2: each call writes one archive, cydanix_log_local.zip, holding only that
 * call's files under their own names, so the second call replaces the first archive. It returns
 * the archive and its size in kilobytes, length / 1024. It also reports a /base/log/upload event
 * with action zip, result true and that size through ApmSdk.storageProvider. The test swaps that
 * provider for a recorder and restores it afterwards.
 */
package app.encounter

import android.app.Application
import app.analytics2.Analytics
import app.apm.ApmSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.util.zip.ZipFile

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogUploaderTest {

    private val events = mutableListOf<Pair<String, Map<String, String>?>>()
    /**
     * Captured when the test instance is built, so restore can put back whatever provider was set
     * before the test.
     */
    private val saved = ApmSdk.storageProvider

    @After
    fun restore() { ApmSdk.storageProvider = saved }

    @Test
    fun logFilesAreZippedUnderTheirOwnNamesReplacingTheLastArchiveAndTheZipIsReported() {
        ApmSdk.storageProvider = object : Analytics {
            override fun logEvent(eventName: String, props: Map<String, String>?) { events += eventName to props }
        }
        val context = RuntimeEnvironment.getApplication()
        val dir = File(context.cacheDir, "logs").apply { mkdirs() }
        val first = File(dir, "first.log").apply { writeText("a") }
        val second = File(dir, "second.log").apply { writeText("b".repeat(3000)) }

        LogUploader.zipLogFiles2(context, listOf(first.path to true))
        val (zip, size) = LogUploader.zipLogFiles2(context, listOf(second.path to false))

        assertEquals("cydanix_log_local.zip", zip!!.name)
        // Only second.log is inside, showing the earlier archive with first.log was replaced, not
        // appended to.
        assertEquals(listOf("second.log"), ZipFile(zip).use { z -> z.entries().toList().map { it.name } })
        // Integer division, so an archive under 1024 bytes reports 0.
        assertEquals(zip.length() / 1024, size)
        val (name, props) = events.last()
        assertEquals("/base/log/upload", name)
        assertEquals("zip", props!!["action"])
        assertEquals("true", props["result"])
        assertEquals(size.toString(), props["log_size"])
    }
}
