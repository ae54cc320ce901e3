/*
 * Checks that QuadeLioService.getService maps each panel interface to a gift panel implementation.
 * Each interface class yields a different concrete panel. Two lookups of the same interface return
 * distinct objects, so callers get no shared instance.
 */
package app.boot

import android.app.Application
import app.gift.panel.BlindBoxZalvonorPanel
import app.gift.panel.GuardQuadeLio
import app.gift.panel.QuadeLioView
import com.daltavia.business.gift.view.panel.panel.GiftChatPanel
import com.daltavia.business.gift.view.panel.panel.GiftGuardPanel
import com.daltavia.business.gift.view.panel.panel.GiftRoomPanel
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import app.router.config.Router
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuadeLioServiceTest {

    @Test
    fun eachCallerGetsAFreshPanelOfItsOwnKind() {
        // Router is initialized before any lookup.
        Router.initialize(RuntimeEnvironment.getApplication(), null)
        val room = QuadeLioService.getService(BlindBoxZalvonorPanel::class.java)
        assertTrue(room is GiftRoomPanel)
        assertTrue(QuadeLioService.getService(QuadeLioView::class.java) is GiftChatPanel)
        assertTrue(QuadeLioService.getService(GuardQuadeLio::class.java) is GiftGuardPanel)
        // assertNotSame compares identity: a second BlindBoxZalvonorPanel lookup creates a new
        // GiftRoomPanel.
        assertNotSame(room, QuadeLioService.getService(BlindBoxZalvonorPanel::class.java))
    }
}
