/*
 * Exercises SpeakerCache as a shared object. A listener should get a recorded batch only while it
 * is registered. A recorded speaker should be found only when its record is within the asked age.
 * Robolectric's shadow clock is advanced so the age check runs on controlled time.
 */
package dranolor.room

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpeakerCacheTest {

    @Test
    fun aMemberCountsAsSpeakingOnlyWithinTheAskedRange() {
        val heard = mutableListOf<List<String>>()
        val listener = object : SpeakerCache.SpeakerListener {
            override fun onSpeakersUpdated(speakers: ArrayList<String>) { heard += speakers.toList() }
        }
        SpeakerCache.addListener(listener)
        SpeakerCache.recordSpeakers(arrayListOf("m1"))
        SpeakerCache.removeListener(listener)
        SpeakerCache.recordSpeakers(arrayListOf("m2"))
        assertEquals(listOf(listOf("m1")), heard)

        // After 1500 ms, the test expects a 2000 ms range to still hold m1 and a 1000 ms range to
        // miss it. m9 was never recorded.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500))
        assertEquals("m1", SpeakerCache.getRecentSpeaker("m1", 2000)?.speakerId)
        assertNull(SpeakerCache.getRecentSpeaker("m1", 1000))
        assertNull(SpeakerCache.getRecentSpeaker("m9", 2000))
    }
}
