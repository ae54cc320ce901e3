/*
 * Checks AudioPlayer's lifecycle. With a context, setMediaUri followed by prepareMedia creates a
 * player that starts at once with the chosen repeat mode, and stopPlayback releases it to null and
 * calls the listener's stop exactly once. Without a context, prepareMedia creates nothing and
 * getDuration reports 0.
 */
package app.msg.util

import android.app.Application
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AudioPlayerTest {

    @Test
    fun voiceMessageStartsPlayingWithTheRepeatModeAndStopTellsTheListener() {
        var stopped = 0
        val player = AudioPlayer(RuntimeEnvironment.getApplication()).apply {
            // Set before prepareMedia so that the player created there picks it up; the assertion
            // reads it back as 1.
            repeatMode = 1
            listener = object : AudioPlayer.PlaybackListener { override fun stop() { stopped++ } }
        }

        player.setMediaUri(Uri.parse("file:///voice/1.aac"))
        player.prepareMedia()
        val exo = player.player!!
        assertTrue(exo.playWhenReady)
        assertEquals(1, exo.repeatMode)

        player.stopPlayback()
        assertNull(player.player)
        assertEquals(1, stopped)
    }

    @Test
    fun withoutAContextNothingIsPlayed() {
        val player = AudioPlayer(null)
        player.setMediaUri(Uri.parse("file:///voice/1.aac"))
        player.prepareMedia()
        assertNull(player.player)
        assertEquals(0L, player.getDuration())
    }
}
