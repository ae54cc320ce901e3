/*
 * Checks that an encounter notice which cannot be shown yet stays pending and is shown by a later
 * retry. With no auth token or user id saved, a retry leaves the notice's state at 0. After both
 * are saved, the next retry moves it to 1. AppContext and Router are initialized first with the
 * test application.
 */
package app.encounter

import android.app.Application
import app.files.AppContext
import app.msg.notify.TopNotifyBean
import app.router.config.Router
import app.session.AuthSession
import com.cydanix.msg.msg_common.bean.TopEncounterBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import storage.config.StorageConfig

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EncounterNotifierTest {

    @Test
    fun pendingEncounterSurvivesARetryThatCannotShowIt() {
        AppContext.init(RuntimeEnvironment.getApplication(), StorageConfig())
        Router.initialize(RuntimeEnvironment.getApplication(), null)
        val notify = TopNotifyBean().apply {
            notifyId = "n1"
            type = 2
            topEncounter = TopEncounterBean()
        }
        EncounterNotifier.requestShowDialog(notify)
        EncounterNotifier.retryPendingNotify()
        assertEquals(0, notify.state)

        // Saving a token and user id is the only change between the retries, and it is what lets
        // the second retry show the notice.
        AuthSession.saveAuthToken("token")
        AuthSession.saveUserId("me")
        EncounterNotifier.retryPendingNotify()
        assertEquals(1, notify.state)
    }
}
