/*
 * Exercises ChatBubbleManager.bindBubbleBackground on a TextView. The view gets a default text
 * colour straight away: #303030, unless a valid other colour is given. A bubble id of 0 reports
 * null to the callback at once and keeps a default background. When a bubble's JSON exists under
 * filesDir/svga_res, the callback later receives the parsed setting and the view takes its
 * textColor. When it does not, the callback gets null at once and null again later, and the
 * default colour stays. tearDown clears the manager's resources after each test.
 */
package app.pay.access

import android.app.Application
import app.common3.AppGlobals
import android.graphics.Color
import android.os.Looper
import android.widget.TextView
import com.cydanix.ninepatch.ChatBubbleSetting
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatBubbleManagerTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so the TextView is first created inside a test after Robolectric has set up the
     * application.
     */
    private val view by lazy { TextView(app) }
    private val results = mutableListOf<ChatBubbleSetting?>()

    @After
    fun tearDown() = ChatBubbleManager.clearResources()

    private fun awaitResults(count: Int) {
        val deadline = System.currentTimeMillis() + 5000
        // Stops at the target count or at the five-second deadline, whichever comes first; a
        // timeout raises nothing here, and the assertions that follow catch it.
        while (results.size < count && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun downloadedBubbleGivesTheViewTheTextColorOfItsJsonOnceLoaded() {
        // Written before binding so the JSON for bubble 12 is already on disk when the manager
        // looks for it.
        File(AppGlobals.appContext.filesDir, "svga_res").apply { mkdirs() }
            .resolve("bubble_id_12.json").writeText("""{"textColor":"#FF0000"}""")

        ChatBubbleManager.bindBubbleBackground(view, 12, isLeft = true) { results += it }
        assertEquals(Color.parseColor("#303030"), view.currentTextColor)

        awaitResults(1)
        assertEquals("#FF0000", results.single()?.getTextColorStr())
        assertEquals(Color.RED, view.currentTextColor)
    }

    @Test
    fun noBubbleGetsTheDefaultStyleAndAMalformedColorFallsBackToTheDefaultColor() {
        // not-a-color cannot be parsed, so the view falls back to #303030 instead of failing.
        ChatBubbleManager.bindBubbleBackground(view, 0, isLeft = false, defaultColorStr = "not-a-color") { results += it }
        assertEquals(listOf<ChatBubbleSetting?>(null), results)
        assertEquals(Color.parseColor("#303030"), view.currentTextColor)
        assertTrue(view.background != null)
    }

    @Test
    fun bubbleNotDownloadedKeepsTheDefaultStyleWhenTheLoaderRefusesIt() {
        ChatBubbleManager.bindBubbleBackground(view, 34, isLeft = true, defaultColorStr = "#00FF00") { results += it }
        assertEquals(listOf<ChatBubbleSetting?>(null), results)
        // Waits for the second, later callback, which must also report null.
        awaitResults(2)
        assertEquals(listOf<ChatBubbleSetting?>(null, null), results)
        assertEquals(Color.GREEN, view.currentTextColor)
    }
}
