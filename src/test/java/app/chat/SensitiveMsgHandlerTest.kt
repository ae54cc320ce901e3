/*
 * Checks that SensitiveMsgHandler stores the sensitive flag per signed-in member and per
 * conversation id.
 */
package app.chat

import android.app.Application
import app.files.AppContext
import app.session.AuthSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import storage.config.StorageConfig

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SensitiveMsgHandlerTest {

    @Test
    fun sensitiveFlagIsKeptPerSignedInMemberAndConversation() {
        // Storage and a member with id me are set up first, because the flag is saved for
        // whichever member is current.
        AppContext.init(RuntimeEnvironment.getApplication(), StorageConfig())
        AuthSession.getStore().saveMemberJson("""{"id":"me"}""")
        SensitiveMsgHandler().saveSensitiveFlagForCurrentUser("t9")

        assertEquals(1, SensitiveMsgHandler.getSensitiveFlag("t9"))
        // An id that was never flagged, t8, reads 0.
        assertEquals(0, SensitiveMsgHandler.getSensitiveFlag("t8"))
        // Once the member switches to other, t9 reads 0, so the flag saved for me is not visible
        // to another member.
        AuthSession.getStore().saveMemberJson("""{"id":"other"}""")
        assertEquals(0, SensitiveMsgHandler.getSensitiveFlag("t9"))
    }
}
