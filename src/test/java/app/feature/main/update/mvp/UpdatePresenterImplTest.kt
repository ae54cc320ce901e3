/*
 * Runs UpdatePresenterImpl.startUpdate against Robolectric's application and a counting
 * UpdateView. A download URL must launch an ACTION_VIEW intent for that URL and close the view
 * once, while an empty URL must only close it.
 */
package app.feature.main.update.mvp

import android.app.Application
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdatePresenterImplTest {

    /**
     * Counts close() calls on the view, so each test can require exactly one close.
     */
    private var closed = 0
    private val view = object : UpdateView { override fun close() { closed++ } }
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun updateOpensTheDownloadUrlInTheSystemAndCloses() {
        UpdatePresenterImpl(app, view).startUpdate("https://dl.test.invalid/app.apk")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://dl.test.invalid/app.apk", intent.dataString)
        // Masking with NEW_TASK checks that this flag is set whatever other flags the intent
        // carries; Android requires it when an activity is started from an application context,
        // which is what the presenter is given.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        assertEquals(1, closed)
    }

    @Test
    fun updateWithoutUrlOnlyCloses() {
        UpdatePresenterImpl(app, view).startUpdate("")
        // nextStartedActivity is null when nothing was started, so an empty URL must launch no
        // intent.
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(1, closed)
    }
}
